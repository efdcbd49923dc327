package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  活动id 商品skuid 购买数量 商品原价
 */
@Parcelize
class ProductSkuInfo(
    val activityId: String? = "",
    val productSkuId: String? = "",
    val buyNum: String? = "",
    val priceOrg: String? = ""
) : Parcelable
