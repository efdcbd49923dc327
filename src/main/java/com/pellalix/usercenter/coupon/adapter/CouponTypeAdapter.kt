/*
 * Shows coupon category tabs as a single-selection row. selectedPosition marks the chosen tab, and
 * convert fills that tab with colorFF0F27 and white text, and every other tab with colorF5F5F5 and
 * color333333 text.
 */
package com.pellalix.usercenter.coupon.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.ItemCouponTypeBinding

import app.util.colors.ColorResources

class CouponTypeAdapter: BaseQuickAdapter<CouponTypeUIModel, BaseViewHolder>(R.layout.item_coupon_type) {

    @JvmField
    var selectedPosition: Int = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CouponTypeUIModel) {
        ItemCouponTypeBinding.bind(holder.itemView).apply {
            btType.text = item.text
            // The comparison uses layoutPosition, so position 0 is highlighted until something
            // else is selected.
            btType.setShapeSolidColor(ColorResources.getColor(if (holder.layoutPosition == selectedPosition) R.color.colorFF0F27 else R.color.colorF5F5F5))
            btType.setUseShape()
            btType.setTextColor(ColorResources.getColor(if (holder.layoutPosition == selectedPosition) R.color.colorFFFFFF else R.color.color333333))
        }
    }
}
