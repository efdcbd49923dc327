/*
 * Holds one coupon row: the text to show, and multiType, which picks its layout in
 * ItemDetailCouponAdapter.
 */
package com.pellalix.niItem.product_detail.adapter

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@SuppressLint("ParcelCreator")
@Parcelize
data class ItemCouponUIModel(
    val text: String,
    val multiType: Int
) : Parcelable {

}
