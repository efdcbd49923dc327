/*
 * Shows a coupon list in which each MyCouponModel picks its own row layout. ItemTypeDelegate
 * returns the model's multiType, the init block maps that id to one of five layouts, and convert
 * binds the matching view binding and fills it from the model. Header rows show multiHead. The two
 * discount layouts show the amount, rule, dates and a count line whose wording and colours follow
 * multiStatus, and brand rows add a share line driven by canTransfer and isTransferred. Views are
 * recycled, so every status path sets again each background, colour and visibility that another
 * path changes.
 */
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

class CouponListAdapter :
    BaseDelegateMultiAdapter<MyCouponModel, BaseViewHolder>() {
    /**
     * The delegate has to be installed before addItemType, because the ids are registered on the
     * object that getMultiTypeDelegate returns. Id -1 maps to a default layout.
     */
    init {
        setMultiTypeDelegate(ItemTypeDelegate())
        getMultiTypeDelegate()?.addItemType(
            -1,
            R.layout.item_coupon_default
        )?.addItemType(0, R.layout.item_coupon_head)
            ?.addItemType(2, R.layout.item_coupon_item_discount)
            ?.addItemType(1, R.layout.item_coupon_brand_discount)
            ?.addItemType(3, R.layout.item_coupon_stacking_discount)
    }

    /**
     * Dispatches on holder.itemViewType, which the delegate took from item.multiType. For types 3
     * and -1 nothing from the item is written into the view.
     */
    override fun convert(holder: BaseViewHolder, item: MyCouponModel) {
        with(holder.itemView) {
            when (holder.itemViewType) {
                2 -> ItemCouponItemDiscountBinding.bind(this).apply {
                    couponMoney.setText(item.amount)
                    couponRule.setText(item.getTotalAmountRemark())
                    couponType.setText(item.topTitle)
                    couponUse.setText("${item.brandName} | 部分商品适用")
                    // Null limits print as "-". For example, useProductLimitNum 2 with
                    // useOrderLimitNum null gives 每件商品限用2张，每单限用-张.
                    couponLimit.setText("每件商品限用" + (item.useProductLimitNum ?: "-") + "张，每单限用" + (item.useOrderLimitNum ?: "-") + "张")
                    couponDate.setText(item.getDateTime())
                    // The if is used as an expression. Each branch sets the amount background and
                    // the couponUse colour, then yields the text colour that the lines below apply
                    // to the unit, amount, rule and type texts.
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
                    unit.setTextColor(textColor)
                    couponMoney.setTextColor(textColor)
                    couponRule.setTextColor(textColor)
                    couponType.setTextColor(textColor)
                    // multiStatus: 0 usable, 1 used, anything else expired
                    when (item.multiStatus) {
                        // A null num leaves just the label and unit. num "3" gives 可用3张, and null
                        // gives 可用张.
                        0 -> canUse.setText("可用" + (item.num ?: "") + "张")
                        1 -> canUse.setText("已用" + (item.num ?: "") + "张")
                        else -> canUse.setText((item.num ?: "") + "张已过期")
                    }
                }
                3 -> ItemCouponStackingDiscountBinding.bind(this)
                0 -> ItemCouponHeadBinding.bind(this).apply {
                    tvTitle.setText(item.multiHead)
                }
                1 -> ItemCouponBrandDiscountBinding.bind(this).apply {
                    tvCouponMoney.setText(item.amount)
                    tvCouponRule.setText(item.getTotalAmountRemark())
                    tvCouponType.setText(item.topTitle)
                    tvCouponBrand.setText(item.brandName)
                    tvCouponDate.setText(item.getDateTime())
                    // The same pattern as the item-discount row, but the type tag's rounded shape
                    // is rebuilt on every bind. Usable rows are filled and stroked with
                    // colorFFE5E6. Other rows are filled with colorFFFFFF and stroked with
                    // color666666, so a recycled view never keeps the other state's tag.
                    val textColor = if (item.multiStatus == 0) {
                        tvCouponType.getShapeBuilder()?.setShapeCornersRadius(DimenUtils.dpToPx(2f))?.setShapeStrokeColor(ColorResources.getColor(R.color.colorFFE5E6))?.setShapeStrokeWidth(1)
                            ?.setShapeSolidColor(ColorResources.getColor(R.color.colorFFE5E6))?.into(tvCouponType)
                        ivCouponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_t)
                        val textColor = ColorResources.getColor(R.color.colorFF0F27)
                        tvCouponBrand.setTextColor(ColorResources.getColor(R.color.color333333))
                        textColor
                    } else {
                        tvCouponType.getShapeBuilder()?.setShapeCornersRadius(DimenUtils.dpToPx(2f))?.setShapeStrokeColor(ColorResources.getColor(R.color.color666666))?.setShapeStrokeWidth(1)
                            ?.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))?.into(tvCouponType)
                        ivCouponMoneyBg.setBackgroundResource(R.drawable.bg_yhq_hui_t)
                        val textColor = ColorResources.getColor(R.color.color666666)
                        tvCouponBrand.setTextColor(textColor)
                        textColor
                    }
                    tvUnit.setTextColor(textColor)
                    tvCouponMoney.setTextColor(textColor)
                    tvCouponRule.setTextColor(textColor)
                    tvCouponType.setTextColor(textColor)
                    when (item.multiStatus) {
                        0 -> {
                            tvCanUse.setText("可用" + (item.num ?: "") + "张")
                            // A null or non-numeric canTransfer counts as 0, which hides the share
                            // button. For example, "1" shows it, while "abc" or null hides it.
                            if ((item.canTransfer?.toIntOrNull() ?: 0) == 0) {
                                tvShare.visibility = View.GONE
                            } else {
                                // Only transferable usable coupons get a bordered,
                                // selector-enabled share button with the colorFF0F27 stroke.
                                tvShare.getShapeBuilder()?.setShapeCornersRadius(DimenUtils.dpToPx(5f))
                                    ?.setShapeStrokeColor(ColorResources.getColor(R.color.colorFF0F27))
                                    ?.setShapeStrokeWidth(DimenUtils.dpToPxInt(1))
                                    ?.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.setShapeUseSelector(true)
                                    ?.into(tvShare)
                                val shareSpan = span {
                                    span("立即转赠 >>") {
                                        this.textColor = ColorResources.getColor(R.color.colorFF0F27)
                                    }
                                }
                                shareSpan.build()
                                tvShare.text = shareSpan
                                tvShare.visibility = View.VISIBLE
                            }
                        }
                        1 -> {
                            // Used coupons are split by isTransferred, parsed the same way as
                            // canTransfer. A value of 0 (or null, or not a number) shows the plain
                            // used count with no share line. Any other number shows the given-away
                            // count plus the recipient.
                            if ((item.isTransferred?.toIntOrNull() ?: 0) == 0) {
                                tvCanUse.setText("已用" + (item.num ?: "") + "张")
                                tvShare.visibility = View.GONE
                            } else {
                                tvCanUse.setText("已赠" + (item.num ?: "") + "张")
                                // Stroke and fill are both colorFFFFFF and the selector is off
                                // here, unlike the pressable share button in the usable state.
                                tvShare.getShapeBuilder()?.setShapeCornersRadius(DimenUtils.dpToPx(5f))
                                    ?.setShapeStrokeColor(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.setShapeStrokeWidth(DimenUtils.dpToPxInt(1))
                                    ?.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
                                    ?.setShapeUseSelector(false)
                                    ?.into(tvShare)
                                val shareSpan = span {
                                    span("已转赠给") {
                                        this.textColor = ColorResources.getColor(R.color.color333333)
                                    }
                                    // A null donationUser becomes an empty span, leaving just the
                                    // 已转赠给 prefix.
                                    span(item.donationUser ?: "") {
                                        this.textColor = ColorResources.getColor(R.color.color666666)
                                    }
                                }
                                shareSpan.build()
                                tvShare.text = shareSpan
                                tvShare.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            // Expired coupons hide the share line, which a recycled view may still
                            // be showing from an earlier bind.
                            tvCanUse.setText((item.num ?: "") + "张已过期")
                            tvShare.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
