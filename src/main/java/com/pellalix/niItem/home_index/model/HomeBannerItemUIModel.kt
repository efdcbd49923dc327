/*
 * Holds four required strings for one banner item; @Keep shields it from shrinking.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeBannerItemUIModel(
    val itemUrl: String,
    val brandLogoUrl: String,
    val tagText: String,
    val schemaUrl: String
)
