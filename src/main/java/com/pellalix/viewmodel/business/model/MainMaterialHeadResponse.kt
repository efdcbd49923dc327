/*
 * Parcelable wrapper around a nullable list of MainMaterialTime entries, null by default.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MainMaterialHeadResponse(val list: List<MainMaterialTime>? = null) : Parcelable
