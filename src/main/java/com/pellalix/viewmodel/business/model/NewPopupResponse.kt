/*
 * Parcelable popup response with a PopupData list that defaults to null and a flag string.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewPopupResponse(
    val data:List<PopupData>? = null,
    val flag: String? = ""
): Parcelable
