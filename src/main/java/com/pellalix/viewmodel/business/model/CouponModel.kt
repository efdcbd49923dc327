/*
 * Holds one coupon with non-null fields and an integer status, and builds two display strings from
 * them on each read: the remaining claimable count and the validity period. isUnfold is the only
 * var and starts false.
 */
package com.pellalix.viewmodel.business.model

import java.math.BigDecimal

class CouponModel(
        val activityIds: String = "",

        /**
         * 剩余金额
         */
        val amount: String = "",

        /**
         * 机器名
         */
        val brandNames: String = "",

        /**
         * 优惠券获取id
         */
        val couponId: String = "",

        /**
         * 代领多少张券
         */
        val couponNum: String = "0",

        /**
         * 有效结束时间
         */
        val effectiveEndTime: String = "",

        /**
         * 有效开始时间
         */
        val effectiveStartTime: String = "",

        /**
         * 左侧标题
         */
        val leftTitle: String = "",

        /**
         *  每个企业领取的限制 一张优惠劵要拆分成多少个
         */
        val perLimitNum: String = "0",

        /**
         * 0：未领取 1:已领取  2:已失效
         */
        val status: Int = 0,

        /**
         * 顶部标题
         */
        val topTitle: String = "",

        /**
         * 总金额
         */
        val totalAmount: String = "",

        /**
         *  totalAmount 备注
         */
        val totalAmountRemark: String = "",

        var isUnfold:Boolean = false) {


    /**
     * 可代领多少张
     */
    val applyCount: String
        get() {
            // Both strings must parse as decimals, or this getter throws NumberFormatException;
            // the "0" defaults meet this.
            val left = BigDecimal(perLimitNum).subtract(BigDecimal(couponNum))
            // For example, perLimitNum "5" and couponNum "2" give left 3 and the text "(可领取3/5)".
            return "(可领取$left/$perLimitNum)"
        }

    /**
     * 有效期 开始时间-结束时间
     */
    val dateTime: String
        get() = "有效期 $effectiveStartTime-$effectiveEndTime"

}
