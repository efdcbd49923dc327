package com.pellalix.niItem.brand_domain.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandDomainCouponsBinding
import com.pellalix.viewmodel.business.model.BrandVenueCoupon
import app.brand.domain.cell.BrandDomainCouponsCell
import app.util.colors.ColorResources

/**
 * Every receive button reports the same onReceiveOnClick() with no coupon or position, so the host
 * must work out which coupon was meant.
 */
class BrandDomainCouponsAdapter(private val listener: BrandDomainCouponsCell.CouponsCellListener) :
    BaseQuickAdapter<BrandVenueCoupon, BaseViewHolder>(R.layout.item_brand_domain_coupons) {
    override fun convert(holder: BaseViewHolder, item: BrandVenueCoupon) {
        ItemBrandDomainCouponsBinding.bind(holder.itemView).apply {
            // Amount is prefixed with the yen sign; a null amount prints as "null".
            couponsAmount.text = "\u00A5${item.amount}"
            couponsRule.text = item.totalAmountRemark ?: ""
            receiveButton.setOnClickListener {
                listener.onReceiveOnClick()
            }
            // Status "2" gets grey text and button, the alternate background and a disabled
            // button; any other status, null included, gets the red enabled style.
            if ("2" == item.status) {
                couponsAmount.setTextColor(ColorResources.getColor(R.color.color666666))
                couponsRule.setTextColor(ColorResources.getColor(R.color.color666666))
                // a() receives the colour and c() runs after it, in that order, in both branches.
                receiveButton.a(ColorResources.getColor(R.color.color999999))
                receiveButton.c()
                backgroundImage.setBackgroundResource(R.drawable.icon_brand_domain_coupons_ylw_bg)
                receiveButton.isEnabled = false
            } else {
                couponsAmount.setTextColor(ColorResources.getColor(R.color.colorC82519))
                couponsRule.setTextColor(ColorResources.getColor(R.color.colorC82519))
                receiveButton.a(ColorResources.getColor(R.color.colorC82519))
                receiveButton.c()
                backgroundImage.setBackgroundResource(R.drawable.icon_brand_domain_coupons_bg)
                receiveButton.isEnabled = true
            }
        }
    }
}
