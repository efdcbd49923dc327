/*
 * Bundles one brand's logo, name, price, discount, time window and share details into a parcelable
 * value.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AggregateInfo(
    val brandLogo: String? = null,
    val brandName: String? = null,
    val endTime: String? = null,
    val highDiscount: String? = null,
    val lowPrice: String? = null,
    val startTime: String? = null,
    val shareTitle: String? = null,
    val shareWxUrl: String? = null
) : Parcelable
