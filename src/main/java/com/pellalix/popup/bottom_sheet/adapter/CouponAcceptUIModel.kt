/*
 * Holds one coupon-list row: its view type, its heading text and the response for its coupon type,
 * which getModel passes to the adapter.
 */
package com.pellalix.popup.bottom_sheet.adapter

import androidx.annotation.Keep
import com.pellalix.viewmodel.business.model.ActivityItemCouponResponse
import com.pellalix.viewmodel.business.model.SingleCouponResponse

@Keep
class CouponAcceptUIModel {
    var headText: String = ""
    var multiType: Int = -1  //数据类型：0是head，-1是默认，1是单品优惠，2是活动优惠
    var singleCouponResponse:SingleCouponResponse? = null
    var activityItemCouponResponse:ActivityItemCouponResponse? = null

    /**
     * Types 1 and 2 return their stored response. Any other type returns null, even if a response
     * field is set.
     */
    fun getModel(): Any? {
        return if (1 == multiType) {
            singleCouponResponse
        }else if (2 == multiType) {
            activityItemCouponResponse
        }else {
            null
        }
    }
}
