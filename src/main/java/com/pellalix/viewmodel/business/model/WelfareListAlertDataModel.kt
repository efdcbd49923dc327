/*
 * Parcelable alert data holding a title, content, and one button's label and route; @Keep stops
 * shrinking tools from removing or renaming it.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WelfareListAlertDataModel(
    val title:String? = "",
    val content:String? = "",
    val btnTitle:String? = "",
    val btnJumpRouter:String? = ""
):Parcelable
