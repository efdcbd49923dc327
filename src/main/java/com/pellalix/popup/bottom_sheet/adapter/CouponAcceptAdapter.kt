/*
 * Renders a coupon list with four row layouts, which CouponAcceptTypeDelegate picks from each
 * model's multiType: a heading, a single-product coupon, an activity coupon and a default row that
 * gets no data. For the two coupon types, convert takes the matching response from getModel and
 * fills in the amount, conditions and validity. It then sets the claim button, the remaining-count
 * label and the badge from the response's status string. Counts arrive as strings, so missing or
 * non-numeric values count as zero.
 */
package com.pellalix.popup.bottom_sheet.adapter

import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.popup.R
import com.pellalix.popup.databinding.ItemPopupCouponBrandDiscountBinding
import com.pellalix.popup.databinding.ItemPopupCouponHeadBinding
import com.pellalix.popup.databinding.ItemPopupCouponItemDiscountBinding
import com.pellalix.viewmodel.business.model.ActivityItemCouponResponse
import com.pellalix.viewmodel.business.model.SingleCouponResponse

class CouponAcceptAdapter : BaseDelegateMultiAdapter<CouponAcceptUIModel, BaseViewHolder>() {
    init {
        setMultiTypeDelegate(CouponAcceptTypeDelegate())
        // This must follow setMultiTypeDelegate, because the safe-call chain registers the layouts
        // on the delegate just set. These type numbers must match the values stored in
        // CouponAcceptUIModel.multiType.
        getMultiTypeDelegate()
            ?.addItemType(-1, R.layout.item_popup_coupon_default)
            ?.addItemType(0, R.layout.item_popup_coupon_head)
            ?.addItemType(1, R.layout.item_popup_coupon_item_discount)
            ?.addItemType(2, R.layout.item_popup_coupon_brand_discount)
    }

    override fun convert(holder: BaseViewHolder, item: CouponAcceptUIModel) {
        val view = holder.itemView
        // Type -1 has no branch here, so default rows show their layout unchanged.
        when (holder.itemViewType) {
            0 -> {
                val binding = ItemPopupCouponHeadBinding.bind(view)
                binding.tvTitle.text = item.headText
            }
            1 -> {
                val binding = ItemPopupCouponItemDiscountBinding.bind(view)
                // getModel returns null when no single-product response was stored, and the
                // is-check then leaves the row unbound.
                val model = item.getModel()
                if (model is SingleCouponResponse) {
                    binding.tvAmount.text = model.amount ?: ""
                    // A null per-product or per-order limit is shown as a dash instead of the text
                    // "null".
                    binding.tvCondition.text =
                        "每件商品限用" + (model.useProductLimitNum
                            ?: "-") + "张，每单限用" + (model.useOrderLimitNum
                            ?: "-") + "张"

                    binding.tvUseRule.text = "${model.totalAmountRemark ?: ""} | ${model.brandNames ?: ""}"
                    binding.tvCycle.text = "有效期 ${model.effectiveStartTime}-${model.effectiveEndTime}"
                    // Missing or non-numeric counts parse to 0, so the remaining quantity is the
                    // user limit minus the coupons already claimed.
                    val perLimitNum = model.userLimitNum?.toIntOrNull() ?: 0
                    val couponNum = model.couponNum?.toIntOrNull() ?: 0

                    val inum = (perLimitNum) - couponNum
                    // Only status "3" leaves the right-hand area enabled at full opacity. Every
                    // other status dims the button to 0.3, disables it and replaces the count
                    // label with a badge image.
                    when (model.status) {
                        "3" -> { //立即领取
                            binding.btnGetCoupon.text = "立即领取"
                            binding.btnGetCoupon.alpha = 1.0F
                            binding.viewRightBg.isEnabled = true
                            // Each branch sets alpha, the enabled state and both visibilities,
                            // because recycled holders keep the values left by the previous row's
                            // status.
                            binding.ivNoRemaining.visibility = View.GONE
                            binding.btnCouponAmount.visibility = View.VISIBLE
                            // The remainder shown is clamped at zero. A limit of "3" with
                            // couponNum "1" shows (可领取2/3), while a limit of "2" with couponNum
                            // "4" shows (可领取0/2).
                            if (inum > 0) {
                                binding.btnCouponAmount.text = "(可领取$inum/${model.userLimitNum})"
                            } else {
                                binding.btnCouponAmount.text =
                                    "(可领取" + 0 + "/${model.userLimitNum})"
                            }
                        }
                        "2" -> { //已领完
                            binding.btnGetCoupon.text = "已领完"
                            binding.btnGetCoupon.alpha = 0.3F
                            binding.viewRightBg.isEnabled = false
                            binding.btnCouponAmount.visibility = View.GONE
                            binding.ivNoRemaining.visibility = View.VISIBLE
                            binding.ivNoRemaining.setImageResource(R.drawable.icon_ylw_pink)
                        }
                        else ->{ //已领取
                            binding.btnGetCoupon.text = "已领取"
                            binding.btnGetCoupon.alpha = 0.3F
                            binding.viewRightBg.isEnabled = false
                            binding.btnCouponAmount.visibility = View.GONE
                            binding.ivNoRemaining.visibility = View.VISIBLE
                            binding.ivNoRemaining.setImageResource(R.drawable.icon_ylq_pink)
                        }
                    }
                }
            }
            2 -> {
                val binding = ItemPopupCouponBrandDiscountBinding.bind(view)
                val model = item.getModel()
                if (model is ActivityItemCouponResponse) {
                    // A null or empty left title hides the coupon-type label rather than showing
                    // an empty tag.
                    if (model.leftTitle.isNullOrEmpty()) {
                        binding.ivCouponType.visibility = View.GONE
                    } else {
                        binding.ivCouponType.text = model.leftTitle
                        binding.ivCouponType.visibility = View.VISIBLE
                    }
                    binding.tvBrand.text = model.brandNames ?: ""
                    binding.ivAmount.text = model.amount ?: ""
                    binding.tvCondition.text = model.totalAmountRemark ?: ""
                    binding.tvCycle.text = "有效期 ${model.effectiveStartTime}-${model.effectiveEndTime}"
                    // This type takes its limit from perLimitNum instead of userLimitNum, and
                    // unparseable values again count as 0.
                    val perLimitNum = model.perLimitNum?.toIntOrNull() ?: 0
                    val couponNum = model.couponNum?.toIntOrNull() ?: 0

                    val inum = perLimitNum - couponNum
                    when (model.status) {
                        "3" -> {
                            binding.btnGetCoupon.text = "立即领取"
                            binding.btnGetCoupon.alpha = 1.0F
                            binding.viewRightBg.isEnabled = true
                            binding.ivNoRemaining.visibility = View.GONE
                            binding.btnCouponAmount.visibility = View.VISIBLE
                            // With perLimitNum "5" and couponNum "2" this shows (可领取3/5). The
                            // total is the raw perLimitNum string.
                            binding.btnCouponAmount.text = "(可领取$inum/${model.perLimitNum})"
                        }
                        "2" -> {
                            binding.btnGetCoupon.text = "已领完"
                            binding.btnGetCoupon.alpha = 0.3F
                            binding.viewRightBg.isEnabled = false
                            binding.btnCouponAmount.visibility = View.GONE
                            binding.ivNoRemaining.visibility = View.VISIBLE
                            // The activity layout uses its own badge drawables for the exhausted
                            // and claimed states, separate from the single-product ones.
                            binding.ivNoRemaining.setImageResource(R.drawable.icon_lw)
                        }
                        else -> {
                            binding.btnGetCoupon.text = "已领取"
                            binding.btnGetCoupon.alpha = 0.3F
                            binding.viewRightBg.isEnabled = false
                            binding.btnCouponAmount.visibility = View.GONE
                            binding.ivNoRemaining.visibility = View.VISIBLE
                            binding.ivNoRemaining.setImageResource(R.drawable.icon_lq)
                        }
                    }
                }
            }
        }
    }

}
