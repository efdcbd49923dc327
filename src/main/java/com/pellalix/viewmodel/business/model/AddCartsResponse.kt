/*
 * Carries one optional isExist string, empty by default, as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddCartsResponse(
        val isExist: String? = ""
) : Parcelable
