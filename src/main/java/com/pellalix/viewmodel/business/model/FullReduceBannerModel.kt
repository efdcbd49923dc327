/*
 * Holds four required strings, with no defaults, and is not Parcelable.
 */
package com.pellalix.viewmodel.business.model

data class FullReduceBannerModel(
        val bannerImageUrl: String,
        val isShow: String,
        val key: String,
        val posterImageUrl: String

)
