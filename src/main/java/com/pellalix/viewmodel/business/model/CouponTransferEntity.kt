/*
 * Wraps one nullable token, empty by default, in a Parcelable object.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CouponTransferEntity(
    val token: String? = ""
) : Parcelable
