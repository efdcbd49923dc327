/*
 * Parcelable coupon record with two helpers that build display labels from its validity dates and
 * minimum amount. multiType and multiHead have no defaults, so every constructor call must pass
 * them.
 */
package com.pellalix.viewmodel.business.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Keep
@Parcelize
class MyCouponModel(
    val amount: String? = "",           //金额
    val brandName: String? = "",        //归属品牌
    val couponGroupId: String? = "",
    val couponId: String? = "",
    val effectiveEndTime: String? = "", //结束时间
    val effectiveStartTime: String? = "", //开始时间
    val fullAmount: String? = "",
    val topTitle: String? = "",
    val useOrderLimitNum: String? = "", //限几单
    val useProductLimitNum: String? = "", //限几杯
    val num: String? = "",  //优惠券的数量
    val canTransfer: String? = "",  //0为不可赠送 1为可赠送
    val isTransferred: String? = "",    //是否已经是被赠送的，1为是，0为原本属于自己的券
    val donationUser: String? = "", //赠送人的昵称，被动赠送的优惠券有值
    var multiType: Int, //0-主动赠送，1-被动赠送
    var multiHead: String, // 被动赠送 头像
    var multiStatus: Int = 0, //赠送-状态, 0-赠送 1-赠送已送出 2-已领取
) : Parcelable {
    /**
     * Joins both dates with a hyphen, and a null date prints as "null"; start a and end b give 有效期
     * a-b.
     */
    fun getDateTime(): String {
        return "有效期 $effectiveStartTime-$effectiveEndTime"
    }

    /**
     * A fullAmount of 20 gives 满20可用, and a null amount gives 满null可用.
     */
    fun getTotalAmountRemark(): String {
        return "满$fullAmount" + "可用"
    }

}
