/*
 * Parcelable title and content pair; both fields default to empty strings rather than null.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewDetail(
    val content:String? = "",
    val title:String? = ""
):Parcelable
