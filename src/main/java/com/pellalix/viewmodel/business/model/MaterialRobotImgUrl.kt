/*
 * Wraps one nullable image URL, empty by default.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class MaterialRobotImgUrl(
    val imgUrl: String? = ""
) :Parcelable
