/*
 * Holds a province, city and district as nullable strings, each defaulting to empty, parcelable
 * for passing between components.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddressPcdArrModel(
        val city: String? = "", // 市
        val district: String? = "", // 区
        val prov: String? = "" // 省
) : Parcelable
