/*
 * Uses each model's multiType as its row view type, matching the ids that CouponListAdapter
 * registers against its layouts.
 */
package com.pellalix.usercenter.coupon.adapter

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.pellalix.viewmodel.business.model.MyCouponModel

class ItemTypeDelegate: BaseMultiTypeDelegate<MyCouponModel>() {
    override fun getItemType(data: List<MyCouponModel>, position: Int): Int {
        return data[position].multiType
    }

}
