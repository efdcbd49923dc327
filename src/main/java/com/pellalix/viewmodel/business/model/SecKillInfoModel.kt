/*
 * Parcelable holder for a flash-sale entry's discount, price, quantity, stock and time window, all
 * nullable strings defaulting to empty.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class SecKillInfoModel(
	val discount: String? = "",
	val price: String? = "",
	val productNum: String? = "",
	val stock: String? = "",
	val startTime: String? = "",
	val endTime: String? = ""
) : Parcelable
