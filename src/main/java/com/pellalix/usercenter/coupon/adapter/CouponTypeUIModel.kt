/*
 * A Parcelable holder for one tab's label text; @Keep stops code shrinking from removing it.
 */
package com.pellalix.usercenter.coupon.adapter

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class CouponTypeUIModel(
    val text: String
): Parcelable
