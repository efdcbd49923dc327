/*
 * Uses each coupon model's multiType as its view type, so that value must be a registered type.
 */
package com.pellalix.niItem.product_detail.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

internal class CouponTypeDelegate: BaseMultiTypeDelegate<ItemCouponUIModel>() {
    override fun getItemType(data: List<ItemCouponUIModel>, position: Int): Int {
        return data[position].multiType
    }
}
