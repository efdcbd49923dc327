/*
 * Bundles banner items with a background URL; only schemaUrl must be supplied.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeBannerUIModel(
    val bgUrl: String = "",
    val itemUIList: List<HomeBannerItemUIModel> = emptyList(),
    val schemaUrl: String
)
