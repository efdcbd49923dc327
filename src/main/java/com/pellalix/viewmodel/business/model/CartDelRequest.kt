/*
 * Parcelable request holding the SKU ids of the cart entries to delete.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CartDelRequest(val productSkuId: List<String>) :Parcelable {

}
