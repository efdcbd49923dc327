/*
 * Parcelable request setting a SKU's buyNum; all three fields are non-null strings.
 */
package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CartEditNumRequest(val productId: String, val productSkuId:String,val buyNum :String) :Parcelable {

}
