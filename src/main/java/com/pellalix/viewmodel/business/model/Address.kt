/*
 * Bundles address text, contact fields, and province, city and district ids and names into one
 * Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each field is a nullable String that defaults to empty, even isDefault and type.
 */
@Parcelize
data class Address (
    val address: String? = "",
    val agentAddressId: String? = "",
    val cityId: String? = "",
    val cityName: String? = "",
    val districtId: String? = "",
    val districtName: String? = "",
    val isDefault: String? = "",
    val maskPhone: String? = "",
    val name: String? = "",
    val phone: String? = "",
    val provId: String? = "",
    val provName: String? = "",
    val type: String? = ""
) : Parcelable
