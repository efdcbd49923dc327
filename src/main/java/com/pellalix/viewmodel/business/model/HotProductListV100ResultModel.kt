/*
 * Parcelable result holding a nullable hot product list that defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HotProductListV100ResultModel(
    val productList: List<HotProductListV100Model>? = emptyList()
) : Parcelable
