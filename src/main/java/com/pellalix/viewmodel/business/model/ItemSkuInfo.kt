/*
 * Parcelable SKU purchase record whose quantity and price stay unparsed strings.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * No defaults, so every field must be supplied.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class ItemSkuInfo(
    val activityId: String,
    val productSkuId: String,
    val buyNum: String,
    val priceOrg: String
) : Parcelable
