/*
 * Carries an order group's status as two nullable strings, empty by default.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PayStatusResponse(
    val orderGroupId: String? = "",
    val status: String? = ""
) : Parcelable
