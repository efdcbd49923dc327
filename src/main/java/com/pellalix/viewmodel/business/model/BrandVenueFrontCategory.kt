/*
 * Parcelable id-and-name pair; both fields are nullable strings that default to empty.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueFrontCategory(
    val id:String? = "",
    val name:String? = ""
) : Parcelable
