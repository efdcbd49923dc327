package com.pellalix.viewmodel.business.api.product.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * One page of an activity's products; route is the product page each item opens.
 */
@Keep
@Parcelize
data class ProductInfoResult(
    val list: List<ProductInfoModel>? = emptyList(),
    val route: String?,
    val totalProductNum: Int
) : Parcelable
