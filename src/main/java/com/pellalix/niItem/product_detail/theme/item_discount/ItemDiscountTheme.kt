/*
 * Builds the two short styled price lines for a discounted product's detail theme from a
 * HotProductDetail or a ProductDetailModel held in productModel. Each method first reads its
 * values by model type, using an empty string (or false) for any other type. It then picks a
 * layout with SessionStore.hasManagerRole(). Managers get the after-coupon price as the title and
 * the commission as the content. Others get the struck-through marked price with its discount
 * ratio as the title and the after-coupon price as the content. Each styled piece uses a 10dp text
 * size.
 */
package com.pellalix.niItem.product_detail.theme.item_discount

import android.text.SpannableStringBuilder

import app.cart.api.isInRangeOneToFour
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils

import com.pellalix.niItem.product_detail.theme.normal.NormalTheme
import com.pellalix.viewmodel.R
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel

import me.gujun.android.span.span

open class ItemDiscountTheme constructor(val productModel: Any?) :
    NormalTheme(productModel) {

    /**
     * Builds the title line. For a non-manager with markedPrice "99" and discountRatio "8.5", it
     * yields a struck-through "¥ 99", two spaces, then "8.5折".
     */
    override fun getTitleSpannable(): SpannableStringBuilder {
        val markedPrice = when (productModel) {
            is HotProductDetail -> {
                productModel.markedPrice
            }
            is ProductDetailModel -> {
                productModel.markedPrice
            }
            else -> {
                ""
            }
        }
        val discountRatio = when (productModel) {
            is HotProductDetail -> {
                productModel.discount
            }
            is ProductDetailModel -> {
                productModel.discountRatio
            }
            else -> {
                ""
            }
        }
        // HotProductDetail supplies no coupon price here, so for that model the after-coupon text
        // ends right after "¥ ".
        val discountPrice = when (productModel) {
            is HotProductDetail -> {
                ""
            }
            is ProductDetailModel -> {
                productModel.singleCouponPrice ?: ""
            }
            else -> {
                ""
            }
        }

        return if (SessionStore.hasManagerRole()) {
            return span {
                span("券后价 ¥ $discountPrice") {
                    textSize = DimenUtils.dpToPx(10)
                    textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                }
            }.apply { build() }
        } else {
            return span {
                span("¥ ${markedPrice ?: ""}") {
                    textSize = DimenUtils.dpToPx(10)
                    textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                    textDecorationLine = "line-through"
                }
                // A null or empty ratio drops both the spacer and the ratio piece. This includes
                // the empty fallback used for other model types.
                if (discountRatio.isNullOrEmpty().not()) {
                    span("  ")
                    span("${discountRatio}折") {
                        textSize = DimenUtils.dpToPx(10)
                        textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                    }
                }
            }.apply { build() }
        }
    }

    /**
     * Builds the content line: commission for managers, the after-coupon price for everyone else.
     */
    override fun getContentSpannable(): SpannableStringBuilder {
        // Decides, for managers only, between the combined commission form and the single-amount
        // form.
        val isRelatePrice = when (productModel) {
            is HotProductDetail -> {
                productModel.commissionType.isInRangeOneToFour()
            }
            is ProductDetailModel -> {
                productModel.commissionType.isInRangeOneToFour()
            }
            else -> {
                false
            }
        }
        val commissionAmount = when (productModel) {
            is HotProductDetail -> {
                productModel.commissionPrice
            }
            is ProductDetailModel -> {
                productModel.commissionAmount
            }
            else -> {
                ""
            }
        }

        val doubleCommissionAmount = when (productModel) {
            is HotProductDetail -> {
                productModel.doubleCommissionAmount
            }
            is ProductDetailModel -> {
                productModel.doubleCommissionAmount
            }
            else -> {
                ""
            }
        }

        val savePrice = when (productModel) {
            is HotProductDetail -> {
                ""
            }
            is ProductDetailModel -> {
                productModel.singleCouponPrice ?: ""
            }
            else -> {
                ""
            }
        }

        return if (SessionStore.hasManagerRole()) {
            if (isRelatePrice) {
                return span {
                    // With commissionAmount "5" and doubleCommissionAmount "3", this reads "佣 ¥
                    // 5+3". A null part becomes empty, giving for example "佣 ¥ 5+".
                    span("佣 ¥ ${commissionAmount ?: ""}+${doubleCommissionAmount ?: ""}") {
                        textSize = DimenUtils.dpToPx(10)
                        textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                    }
                }.apply { build() }
            } else {
                return span {
                    // The single-amount form uses colorC82519 rather than the white of the
                    // combined form.
                    span("佣金 ¥ ${commissionAmount ?: ""}") {
                        textSize = DimenUtils.dpToPx(10)
                        textColor = ColorResources.getColor2(R.color.colorC82519)
                    }
                }.apply { build() }
            }
        } else {
            // Non-managers see savePrice, which comes from the same singleCouponPrice the manager
            // title shows.
            return span {
                span("券后价 ¥ $savePrice") {
                    textSize = DimenUtils.dpToPx(10)
                    textColor = ColorResources.getColor2(R.color.colorFF3A93)
                }
            }.apply { build() }
        }

    }

}
