/*
 * Parcelable pair of cart and SKU identifier strings, both required.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

/**
 * Not a data class, so equality compares references.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class ItemSelectInfo(
    val cartId: String,
    val skuId: String
) : Parcelable
