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

/**
 * Each row's layout is chosen by CouponAcceptUIModel.multiType, and convert binds by the same type
 * number.
 */
class CouponAcceptAdapter : BaseDelegateMultiAdapter<CouponAcceptUIModel, BaseViewHolder>() {
    init {
        multiTypeDelegate = CouponAcceptTypeDelegate()
        // These type numbers must match the multiType values set on the models; type -1 gets a
        // layout but convert binds nothing to it.
        multiTypeDelegate
            ?.addItemType(-1, R.layout.item_popup_coupon_default)
            ?.addItemType(0, R.layout.item_popup_coupon_head)
            ?.addItemType(1, R.layout.item_popup_coupon_item_discount)
            ?.addItemType(2, R.layout.item_popup_coupon_brand_discount)
    }

    override fun convert(holder: BaseViewHolder, item: CouponAcceptUIModel) {
        val view = holder.itemView
        // Bind is called on every convert because recycled views are reused per type; a type
        // outside 0..2 is left as inflated.
        when (holder.itemViewType) {
            0 -> {
                val binding = ItemPopupCouponHeadBinding.bind(view)
                binding.titleText.text = item.headText
            }
            1 -> {
                val binding = ItemPopupCouponItemDiscountBinding.bind(view)
                val model = item.getModel()
                // A mismatch between multiType and the filled response field makes getModel return
                // null, and the row keeps its previous text.
                if (model is SingleCouponResponse) {
                    binding.amountText.text = model.amount ?: ""
                    // A missing per-item or per-order limit shows "-" in place of the number.
                    binding.conditionText.text =
                        "每件商品限用" + (model.useProductLimitNum
                            ?: "-") + "张，每单限用" + (model.useOrderLimitNum
                            ?: "-") + "张"

                    binding.remarkText.text = "${model.totalAmountRemark ?: ""} | ${model.brandNames ?: ""}"
                    binding.cycleText.text = "有效期 ${model.effectiveStartTime}-${model.effectiveEndTime}"
                    // Unparseable or null counts become 0, so with limit "5" and count "2" the
                    // remaining is 3.
                    val perLimitNum = model.userLimitNum?.toIntOrNull() ?: 0
                    val couponNum = model.couponNum?.toIntOrNull() ?: 0

                    val inum = (perLimitNum) - couponNum
                    // Status "3" is claimable and "2" is sold out; any other value, including
                    // null, is shown as already claimed.
                    when (model.status) {
                        "3" -> { //立即领取
                            binding.getCouponText.text = "立即领取"
                            binding.getCouponText.alpha = 1.0F
                            // Every state sets alpha, enabled, icon and amount visibility, since
                            // recycled rows may carry another state's values.
                            binding.rightBackground.isEnabled = true
                            binding.noRemainingIcon.visibility = View.GONE
                            binding.couponAmountText.visibility = View.VISIBLE
                            // A negative remaining, e.g. limit 1 with count 3, is shown as 0
                            // rather than -2.
                            if (inum > 0) {
                                binding.couponAmountText.text = "(可领取$inum/${model.userLimitNum})"
                            } else {
                                binding.couponAmountText.text =
                                    "(可领取" + 0 + "/${model.userLimitNum})"
                            }
                        }
                        "2" -> { //已领完
                            binding.getCouponText.text = "已领完"
                            binding.getCouponText.alpha = 0.3F
                            binding.rightBackground.isEnabled = false
                            binding.couponAmountText.visibility = View.GONE
                            binding.noRemainingIcon.visibility = View.VISIBLE
                            binding.noRemainingIcon.setImageResource(R.drawable.icon_ylw_pink)
                        }
                        else ->{ //已领取
                            binding.getCouponText.text = "已领取"
                            binding.getCouponText.alpha = 0.3F
                            binding.rightBackground.isEnabled = false
                            binding.couponAmountText.visibility = View.GONE
                            binding.noRemainingIcon.visibility = View.VISIBLE
                            binding.noRemainingIcon.setImageResource(R.drawable.icon_ylq_pink)
                        }
                    }
                }
            }
            2 -> {
                val binding = ItemPopupCouponBrandDiscountBinding.bind(view)
                val model = item.getModel()
                if (model is ActivityItemCouponResponse) {
                    if (model.leftTitle.isNullOrEmpty()) {
                        binding.couponTypeButton.visibility = View.GONE
                    } else {
                        binding.couponTypeButton.text = model.leftTitle
                        binding.couponTypeButton.visibility = View.VISIBLE
                    }
                    binding.brandText.text = model.brandNames ?: ""
                    binding.amountText.text = model.amount ?: ""
                    binding.conditionText.text = model.totalAmountRemark ?: ""
                    binding.cycleText.text = "有效期 ${model.effectiveStartTime}-${model.effectiveEndTime}"
                    // This type reads perLimitNum, whereas the single-item type reads
                    // userLimitNum.
                    val perLimitNum = model.perLimitNum?.toIntOrNull() ?: 0
                    val couponNum = model.couponNum?.toIntOrNull() ?: 0

                    val inum = perLimitNum - couponNum
                    when (model.status) {
                        "3" -> {
                            binding.getCouponText.text = "立即领取"
                            binding.getCouponText.alpha = 1.0F
                            binding.rightBackground.isEnabled = true
                            binding.noRemainingIcon.visibility = View.GONE
                            binding.couponAmountText.visibility = View.VISIBLE
                            // Here the remaining is shown unclamped, so limit 1 with count 3
                            // displays "-2"; the denominator is the raw string and may print
                            // "null".
                            binding.couponAmountText.text = "(可领取$inum/${model.perLimitNum})"
                        }
                        "2" -> {
                            binding.getCouponText.text = "已领完"
                            binding.getCouponText.alpha = 0.3F
                            binding.rightBackground.isEnabled = false
                            binding.couponAmountText.visibility = View.GONE
                            binding.noRemainingIcon.visibility = View.VISIBLE
                            // Sold-out and claimed icons differ from the single-item type's pink
                            // variants.
                            binding.noRemainingIcon.setImageResource(R.drawable.icon_lw)
                        }
                        else -> {
                            binding.getCouponText.text = "已领取"
                            binding.getCouponText.alpha = 0.3F
                            binding.rightBackground.isEnabled = false
                            binding.couponAmountText.visibility = View.GONE
                            binding.noRemainingIcon.visibility = View.VISIBLE
                            binding.noRemainingIcon.setImageResource(R.drawable.icon_lq)
                        }
                    }
                }
            }
        }
    }

}
