/*
 * Renders CouponDetail items into coupon rows through view binding. convert fills the amount,
 * rule, type, brand and validity texts. It then picks one of two colour and background schemes
 * from the status string. Every bind resets all the styled views, so a recycled row keeps nothing
 * from its earlier scheme.
 */
package com.pellalix.niItem.brand_detail.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellActivityDetailCouponBinding
import com.pellalix.viewmodel.business.model.CouponDetail
import app.util.colors.ColorResources

class ActivityDetailsCouponAdapter :
    BaseQuickAdapter<CouponDetail, BaseViewHolder>(R.layout.cell_activity_detail_coupon) {

    override fun convert(holder: BaseViewHolder, item: CouponDetail) {
        val viewBinding = CellActivityDetailCouponBinding.bind(holder.itemView)
        viewBinding.tvCouponMoney.text = item.amount
        viewBinding.tvCouponRule.text = item.totalAmountRemark
        viewBinding.tvCouponType.text = item.topTitle
        viewBinding.tvCouponBrand.text = item.brandNames
        // A null start or end time becomes an empty string, so when both are missing the date
        // reads as the label followed by a lone hyphen.
        viewBinding.tvCouponDate.text = "有效期 ${item.effectiveStartTime ?: ""}-${item.effectiveEndTime ?: ""}"

        // Only status "2" gets the grey scheme with the ivYlw mark shown; any other value,
        // including null, takes the red scheme.
        if ("2" == item.status) {
            viewBinding.tvUnit.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.tvCouponMoney.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.tvCouponRule.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.tvCouponType.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.tvCouponBrand.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.couponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_hui_t)
            viewBinding.ivYlw.visibility = View.VISIBLE
        } else {
            viewBinding.tvUnit.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.tvCouponMoney.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.tvCouponRule.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.tvCouponType.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            // In the red scheme the brand line stays dark grey instead of red.
            viewBinding.tvCouponBrand.setTextColor(ColorResources.getColor2(R.color.color333333))
            viewBinding.couponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_t)
            viewBinding.ivYlw.visibility = View.INVISIBLE
        }

    }
}
