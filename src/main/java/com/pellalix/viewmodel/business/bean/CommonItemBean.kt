/*
 * Item data: a start side and an end side, each carrying a drawable id, a name and a color id.
 */
package com.pellalix.viewmodel.business.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the code that writes and reads a Parcel.
 */
@Parcelize
data class CommonItemBean(
    val startDrawableId: Int,
    val startName: String,
    val startColorId: Int,
    val endName: String,
    val endDrawableId: Int,
    val endColorId: Int,
    val showNext: Boolean = true,
    val type : CommItemType = CommItemType.DEFAULT
) : Parcelable
