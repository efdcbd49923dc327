package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 热销商品列表结果
 */
@Parcelize
data class HotProductListResultModel(
    // > 热销列表
    val productList:List<HotProductListModel>? = emptyList(),
    // > 分享标题
    val shareTitle :String? = "",
   // > 分享图片地址
    val shareImage: String? = "",
    // > 分享页面URL
    val shareH5Url: String? = "",
    // > 小程序页面
    val shareWxAppPath: String? = "",
    // > 分享内容
    val shareContent: String? = "",
    // > 四图合一图
    val shareFourImageArr: List<HotFourImageArrModel>? = emptyList(),
): Parcelable
