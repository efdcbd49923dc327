package com.pellalix.usercenter.coupon.adapter

import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.usercenter.R
import com.pellalix.usercenter.databinding.ItemCouponBrandDiscountBinding
import com.pellalix.usercenter.databinding.ItemCouponHeadBinding
import com.pellalix.usercenter.databinding.ItemCouponItemDiscountBinding
import com.pellalix.usercenter.databinding.ItemCouponStackingDiscountBinding
import com.pellalix.viewmodel.business.model.MyCouponModel

import app.util.colors.DimenUtils
import app.util.colors.ColorResources

import me.gujun.android.span.span

/**
 * Shows the coupon list with several row layouts; the row type comes from each item's multiType
 * through ItemTypeDelegate.
 */
class CouponListAdapter :
    BaseDelegateMultiAdapter<MyCouponModel, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(ItemTypeDelegate())
        // Type keys must match the multiType values the items carry: 0 header, 1 brand discount, 2
        // item discount, 3 stacking discount, -1 the default layout.
        getMultiTypeDelegate()?.addItemType(
            -1,
            R.layout.item_coupon_default
        )?.addItemType(0, R.layout.item_coupon_head)
            ?.addItemType(2, R.layout.item_coupon_item_discount)
            ?.addItemType(1, R.layout.item_coupon_brand_discount)
            ?.addItemType(3, R.layout.item_coupon_stacking_discount)
    }

    /**
     * Views are bound fresh on each call, so every branch sets every color and visibility it
     * touches; a recycled row would otherwise keep the last item's state.
     */
    override fun convert(holder: BaseViewHolder, item: MyCouponModel) {
        with(holder.itemView) {
            when (holder.itemViewType) {
                2 -> ItemCouponItemDiscountBinding.bind(this).apply {
                    couponMoney.setText(item.amount)
                    couponRule.setText(item.totalAmountRemark)
                    couponType.setText(item.topTitle)
                    couponUse.setText("${item.brandName} | 部分商品适用")
                    couponLimit.setText("每件商品限用" + (item.useProductLimitNum ?: "-") + "张，每单限用" + (item.useOrderLimitNum ?: "-") + "张")
                    couponDate.setText(item.dateTime)
                    // Only multiStatus 0 gets the highlighted background and colors; any other
                    // status falls back to grey.
                    val textColor = if (item.multiStatus == 0) {
                        couponMoneyBg.setBackgroundResource(R.drawable.icon_coupon_spq)
                        val textColor = ColorResources.getColor(R.color.colorFF3A93)
                        couponUse.setTextColor(ColorResources.getColor(R.color.colorFF3A93))
                        textColor
                    } else {
                        couponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_hui_t)
                        val textColor = ColorResources.getColor(R.color.color666666)
                        couponUse.setTextColor(textColor)
                        textColor
                    }
                    // These four views share one color so the money, rule and type text change
                    // together with the status.
                    unit.setTextColor(textColor)
                    couponMoney.setTextColor(textColor)
                    couponRule.setTextColor(textColor)
                    couponType.setTextColor(textColor)
                    // multiStatus: 0 usable, 1 used, anything else expired
                    when (item.multiStatus) {
                        0 -> canUse.setText("可用" + (item.num ?: "") + "张")
                        1 -> canUse.setText("已用" + (item.num ?: "") + "张")
                        else -> canUse.setText((item.num ?: "") + "张已过期")
                    }
                }
                // Stacking rows are bound but get no item data, so their layout shows only its
                // static content.
                3 -> ItemCouponStackingDiscountBinding.bind(this)
                // Header rows use only multiHead; the other fields are ignored.
                0 -> ItemCouponHeadBinding.bind(this).apply {
                    titleText.setText(item.multiHead)
                }
                1 -> ItemCouponBrandDiscountBinding.bind(this).apply {
                    moneyText.setText(item.amount)
                    ruleText.setText(item.totalAmountRemark)
                    typeText.setText(item.topTitle)
                    brandText.setText(item.brandName)
                    dateText.setText(item.dateTime)
                    // The type label's shape is rebuilt on each bind for the same reason the
                    // colors are: the row may be recycled from another status.
                    val textColor = if (item.multiStatus == 0) {
                        typeText.getShapeBuilder()?.c(DimenUtils.dpToPx(2f))?.q(ColorResources.getColor(R.color.colorFFE5E6))?.r(1)
                            ?.p(ColorResources.getColor(R.color.colorFFE5E6))?.a(typeText)
                        moneyBgIcon.setBackgroundResource(R.drawable.bg_yhq_t)
                        val textColor = ColorResources.getColor(R.color.colorFF0F27)
                        brandText.setTextColor(ColorResources.getColor(R.color.color333333))
                        textColor
                    } else {
                        typeText.getShapeBuilder()?.c(DimenUtils.dpToPx(2f))?.q(ColorResources.getColor(R.color.color666666))?.r(1)
                            ?.p(ColorResources.getColor(R.color.colorFFFFFF))?.a(typeText)
                        moneyBgIcon.setBackgroundResource(R.drawable.bg_yhq_hui_t)
                        val textColor = ColorResources.getColor(R.color.color666666)
                        brandText.setTextColor(textColor)
                        textColor
                    }
                    unitText.setTextColor(textColor)
                    moneyText.setTextColor(textColor)
                    ruleText.setTextColor(textColor)
                    typeText.setTextColor(textColor)
                    when (item.multiStatus) {
                        0 -> {
                            canUseText.setText("可用" + (item.num ?: "") + "张")
                            // A missing or non-numeric canTransfer counts as 0, which hides the
                            // transfer button.
                            if ((item.canTransfer?.toIntOrNull() ?: 0) == 0) {
                                shareText.visibility = View.GONE
                            } else {
                                shareText.getShapeBuilder()?.c(DimenUtils.dpToPx(5f))
                                    ?.q(ColorResources.getColor(R.color.colorFF0F27))
                                    ?.r(DimenUtils.dpToPxInt(1))
                                    ?.p(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.b(true)
                                    ?.a(shareText)
                                val shareSpan = span {
                                    span("立即转赠 >>") {
                                        b(ColorResources.getColor(R.color.colorFF0F27))
                                    }
                                }
                                // The span is built before it is handed to the view, so the styled
                                // text is ready when shown.
                                shareSpan.a()
                                shareText.text = shareSpan
                                shareText.visibility = View.VISIBLE
                            }
                        }
                        1 -> {
                            // A used coupon shows the recipient only when isTransferred parses to
                            // a non-zero number; null or non-numeric means a plain "used" row.
                            if ((item.isTransferred?.toIntOrNull() ?: 0) == 0) {
                                canUseText.setText("已用" + (item.num ?: "") + "张")
                                shareText.visibility = View.GONE
                            } else {
                                canUseText.setText("已赠" + (item.num ?: "") + "张")
                                shareText.getShapeBuilder()?.c(DimenUtils.dpToPx(5f))
                                    ?.q(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.r(DimenUtils.dpToPxInt(1))
                                    ?.p(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.b(false)
                                    ?.a(shareText)
                                val shareSpan = span {
                                    span("已转赠给") {
                                        b(ColorResources.getColor(R.color.color333333))
                                    }
                                    // A null donationUser gives an empty name rather than the text
                                    // "null".
                                    span(item.donationUser ?: "") {
                                        b(ColorResources.getColor(R.color.color666666))
                                    }
                                }
                                shareSpan.a()
                                shareText.text = shareSpan
                                shareText.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // Every status except 0 and 1 is treated as expired, and the share
                            // button is always hidden here.
                            canUseText.setText((item.num ?: "") + "张已过期")
                            shareText.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
