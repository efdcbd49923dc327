package com.pellalix.viewmodel.business.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/*
 * @Description：H5页面链接
 */
@Parcelize
data class DynamicConfigUrlList(
    val activity_page: String? = "",        // 营销活动H5地址
    val add_form: String? = "",
    val after_sales_url: String? = "",      // 售后地址H5
    val bhj: String? = "",
    val brand_page: String? = "",       // 品牌列表页H5地址
    val business_school_url: String? = "",      // 商户学院H5地址
    val buy_protocol_url: String? = "",     //购买协议H5地址
    val customer_order_url: String? = "",       // 客服处理订单 （H5）地址
    val double_money_url: String? = "",     // 返利加倍H5地址
    val feedback_suggestions_url: String? = "",     //意见反馈H5地址
    @JSONField(name = "haitao-rules_url")
    @SerializedName("haitao-rules_url")
    val haitao_rules_url: String? = "",     //全球购规则H5地址
    val invite_gift_url: String? = "",      // 邀新有礼H5地址
    val manjian_rules_url: String? = "",        //满减规则H5地址
    val member_url: String? = "",
    val my_order_url: String? = "",     // 我的订单页地址
    val my_order_url_v2: String? = "",      //我的订单页地址V2
    val new_member_gift_url: String? = "",      // 新人有礼H5地址
    val privacy_url: String? = "",      // 隐私协议
    val reg_url: String? = "",      // 注册协议
    val service_guarantee_url: String? = "",        // 特色服务页
    val shop_gong_url: String? = "",        //商家公开列表H5地址
    val shop_url: String? = "",     //商家列表页H5地址
    val store_orders_url: String? = "",     // 门店核销订单H5地址
    val udesk_url: String? = "",        // 在线客服入口
    val upgrade_manager_url: String? = "",
    val home_search_url: String? = "",      // 搜索页地址

    ) : Parcelable
