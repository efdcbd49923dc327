/*
 * Parcelable wrapper around a list of MyCouponModel; the list is non-null and defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class MyCouponListModel(val couponList: List<MyCouponModel> = listOf()) : Parcelable
