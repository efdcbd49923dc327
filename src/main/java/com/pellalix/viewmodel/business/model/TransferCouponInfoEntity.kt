/*
 * Carries a title, share image and path as nullable strings defaulting to empty, parcelable; @Keep
 * stops shrinking from removing or renaming it.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class TransferCouponInfoEntity(
    val title: String? = "",
    val shareImg: String? = "",
    val path: String? = "",
) : Parcelable
