/*
 * Holds the four required strings that describe one dot entry.
 */
package com.pellalix.niItem.home_index.model

import androidx.annotation.Keep

@Keep
data class HomeDotModel(
    val typeImageUrl:String,
    val tagImageUrl:String,
    val typeText:String,
    val schemaUrl: String
)
