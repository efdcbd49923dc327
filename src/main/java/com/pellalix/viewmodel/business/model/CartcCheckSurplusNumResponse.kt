/*
 * Parcelable surplus-number check result; its nullable result string defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CartcCheckSurplusNumResponse(val result: String? = "") :Parcelable{

}
