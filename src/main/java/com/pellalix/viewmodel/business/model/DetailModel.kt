/*
 * Same fields and empty-string defaults as Detail, but not Parcelable.
 */
package com.pellalix.viewmodel.business.model

data class DetailModel(
    val content: String? = "",
    val title: String? = ""
)
