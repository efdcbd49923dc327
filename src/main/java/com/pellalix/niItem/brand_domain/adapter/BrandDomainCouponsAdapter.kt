/*
 * Binds coupon rows from BrandVenueCoupon items, showing each coupon's amount and rule text and
 * choosing one of two styles by status. A status of "2" greys the texts and button, uses the
 * alternate background and disables the receive button. Any other status, including null, gets the
 * red style with the button enabled. Each receive tap calls onReceiveOnClick without passing the
 * coupon or its position.
 */
package com.pellalix.niItem.brand_domain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandDomainCouponsBinding
import com.pellalix.viewmodel.business.model.BrandVenueCoupon
import app.brand.domain.cell.BrandDomainCouponsCell
import app.util.colors.ColorResources

class BrandDomainCouponsAdapter(private val listener: BrandDomainCouponsCell.CouponsCellListener) :
    BaseQuickAdapter<BrandVenueCoupon, BaseViewHolder>(R.layout.item_brand_domain_coupons) {
    override fun convert(holder: BaseViewHolder, item: BrandVenueCoupon) {
        ItemBrandDomainCouponsBinding.bind(holder.itemView).apply {
            // The amount is inserted unformatted after a fixed prefix, and a null rule remark
            // becomes empty text.
            tvCouponsAmount.text = "\u00A5${item.amount}"
            tvCouponsRule.text = item.totalAmountRemark ?: ""
            btReceive.setOnClickListener {
                listener.onReceiveOnClick()
            }
            // Both branches set every styled property, since a recycled row would otherwise keep
            // the previous coupon's colours and enabled state.
            if ("2" == item.status) {
                tvCouponsAmount.setTextColor(ColorResources.getColor(R.color.color666666))
                tvCouponsRule.setTextColor(ColorResources.getColor(R.color.color666666))
                // The colour is set first and the shape applied after it, in that order, in both branches.
                btReceive.setShapeSolidColor(ColorResources.getColor(R.color.color999999))
                btReceive.setUseShape()
                ivBg.setBackgroundResource(R.drawable.icon_brand_domain_coupons_ylw_bg)
                // Disabling the button stops the click listener set above from firing for this
                // row.
                btReceive.isEnabled = false
            } else {
                tvCouponsAmount.setTextColor(ColorResources.getColor(R.color.colorC82519))
                tvCouponsRule.setTextColor(ColorResources.getColor(R.color.colorC82519))
                btReceive.setShapeSolidColor(ColorResources.getColor(R.color.colorC82519))
                btReceive.setUseShape()
                ivBg.setBackgroundResource(R.drawable.icon_brand_domain_coupons_bg)
                btReceive.isEnabled = true
            }
        }
    }
}
