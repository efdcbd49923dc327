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
        viewBinding.moneyText.text = item.amount
        viewBinding.ruleText.text = item.totalAmountRemark
        viewBinding.typeText.text = item.topTitle
        viewBinding.brandText.text = item.brandNames
        // A null start or end time becomes an empty string, so the text never shows "null".
        viewBinding.dateText.text = "有效期 ${item.effectiveStartTime ?: ""}-${item.effectiveEndTime ?: ""}"

        // Status "2" gets the grey palette, grey background and the visible yellow icon; every
        // other status, null included, gets the red styling.
        if ("2" == item.status) {
            // Both branches set every colour, background and visibility again, because recycled
            // holders keep the styling of the coupon they showed before.
            viewBinding.unitText.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.moneyText.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.ruleText.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.typeText.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.brandText.setTextColor(ColorResources.getColor2(R.color.color666666))
            viewBinding.couponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_hui_t)
            viewBinding.yellowIcon.visibility = View.VISIBLE
        } else {
            viewBinding.unitText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.moneyText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.ruleText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.typeText.setTextColor(ColorResources.getColor2(R.color.colorC82519))
            viewBinding.brandText.setTextColor(ColorResources.getColor2(R.color.color333333))
            viewBinding.couponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_t)
            viewBinding.yellowIcon.visibility = View.INVISIBLE
        }

    }
}
