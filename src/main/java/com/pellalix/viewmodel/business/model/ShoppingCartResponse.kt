package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

//店铺下购物车商品
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class ShoppingCartResponse(
        //店铺订单详情集合
        val goodsGroups: List<GoodsGroupResponse>? = emptyList(),
        val loseList: List<LoseResponse>? = emptyList(),
        //实际支付金额
        val realTotalPrice: String? = "",
        //总件数
        val totalCount: String? = "0",
        //总优惠金额
        val totalDiscount: String? = "",
        //总商品金额
        val totalPrice: String? = "",
        //是否选中
        var isSelect: Boolean = false,
) : Parcelable
