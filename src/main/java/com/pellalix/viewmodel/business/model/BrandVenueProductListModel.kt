/*
 * Parcelable bundle of products and attributes; either list may be null but defaults to empty when
 * omitted.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class BrandVenueProductListModel(
    val productList: List<BrandVenueHotGood>? = listOf(),
    val attr: List<BrandVenueAllAttr>? = listOf()
) : Parcelable
