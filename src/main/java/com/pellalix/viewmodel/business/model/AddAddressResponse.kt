/*
 * Wraps an optional AddAddressItem, null by default, in a Parcelable.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddAddressResponse(
        val item: AddAddressItem? = null
) : Parcelable
