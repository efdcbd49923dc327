/*
 * Carries one optional address id, empty by default, as a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddAddressItem(
    val addressId: String? = ""
) : Parcelable
