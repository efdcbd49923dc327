/*
 * Holds the display data for a home venues card: title, tag image, item group, animation flag and
 * link.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeVenuesCardUIModel(
    val titleText: String,
    val tagImageUrl: String,
    val itemGroup: HomeVenuesCardGroupUIModel,
    val showAnimation: Boolean,
    val schemaUrl: String,
)
