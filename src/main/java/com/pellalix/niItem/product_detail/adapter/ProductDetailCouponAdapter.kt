/*
 * Lists coupons as one-line labels of the full amount, 减, then the discount. For example,
 * fullAmount 100 and amount 20 show as 100减20.
 */
package com.pellalix.niItem.product_detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.CouponSimpleInfo

class ProductDetailCouponAdapter :
    BaseQuickAdapter<CouponSimpleInfo, BaseViewHolder>(R.layout.cell_product_detail_coupon_item) {
    override fun convert(holder: BaseViewHolder, item: CouponSimpleInfo) {
        holder.setText(R.id.tv_coupon, "${item.fullAmount}减${item.amount}")
    }
}
