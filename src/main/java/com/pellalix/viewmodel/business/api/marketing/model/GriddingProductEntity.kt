package com.pellalix.viewmodel.business.api.marketing.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * @description:瀑布流商品实体
 */
@Keep
@Parcelize
data class GriddingProductEntity(
    val productId: String? = "",
    val activityId: String? = "",
    val productName: String? = "",
    val imageUrl: String? = "",
    val price: String? = "",
    val badgeUrl: String? = "",
    val route: String? = "",
    val commission: String? = "",
    val doubleCommission: String? = "",
    val isDoubleCommission: Boolean? = false
) : Parcelable
