/*
 * Parcelable cart-delete result; its nullable result string defaults to empty.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CartDelResponse(val result: String? = "") :Parcelable {

}
