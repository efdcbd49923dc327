/*
 * Carries one category record as nullable fields with blank or zero defaults.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel write and read code for these properties.
 */
@Parcelize
data class CategoryModel(
    val activityNum: String? = "",
    val categoryId: Int? = 0,
    val fType: Int? = 0,
    val exType: String? = "0",
    val name: String? = "",
    val linkUrl: String? = ""
) : Parcelable
