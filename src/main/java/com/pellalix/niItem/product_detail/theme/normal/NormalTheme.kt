/*
 * Builds the styled text, colors and drawable ids that a SpanInfoSource supplies for a product
 * detail screen, all read from the single model held in a field. Each getter checks whether the
 * model is a HotProductDetail or a ProductDetailModel and reads that type's own property. Any
 * other value, including null, falls back to an empty string or false. The content text also
 * depends on the session's manager role, and the end drawable depends on the start time, so
 * results reflect state at the moment of each call.
 */
package com.pellalix.niItem.product_detail.theme.normal

import android.text.SpannableStringBuilder
import app.cart.api.StatusChecks
import app.session.store.SessionStore
import app.product.button.SpanInfoSource
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.viewmodel.R
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import me.gujun.android.span.span

/**
 * The model is typed Any?, so one theme serves both detail types. The class is open, so any single
 * getter can be overridden.
 */
open class NormalTheme(@JvmField val model: Any?) : SpanInfoSource {

    override fun getTitleSpannable(): SpannableStringBuilder {
        val markedPrice = when (model) {
            is HotProductDetail -> model.markedPrice
            is ProductDetailModel -> model.markedPrice
            else -> ""
        }
        // The discount comes from discount or discountRatio depending on the type. The
        // null-or-empty check below drops the discount span when no value is present.
        val discount = when (model) {
            is HotProductDetail -> model.discount
            is ProductDetailModel -> model.discountRatio
            else -> ""
        }

        return span {
            // The marked price is struck through. A null price still prints the currency sign,
            // giving "¥ ".
            span("¥ ${markedPrice ?: ""}") {
                textSize = DimenUtils.dp(10)
                textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                textDecorationLine = "line-through"
            }
            // With a marked price of 99 and a discount of "8.5", the title reads "¥ 99  8.5折".
            // Without a discount, only the struck price shows.
            if (!discount.isNullOrEmpty()) {
                span("  ")
                span("${discount}折") {
                    textSize = DimenUtils.dp(10)
                    textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                }

            }
        }.also { it.build() }
    }

    override fun getSubtitleSpannable(): SpannableStringBuilder {
        val price = when (model) {
            is HotProductDetail -> model.price
            is ProductDetailModel -> model.price
            else -> ""
        }
        return span {
            // The currency sign is drawn at 15dp and the amount at 23dp, so the number is larger
            // than its sign.
            span("¥") {
                textSize = DimenUtils.dp(15)
                textColor = ColorResources.getColor2(R.color.colorFFFFFF)
            }
            span(price ?: "") {
                textSize = DimenUtils.dp(23)
                textColor = ColorResources.getColor2(R.color.colorFFFFFF)
            }

        }
    }

    /**
     * getTitleStart returns a resolved color int while getTitleEnd returns a drawable resource id,
     * so callers must treat the two ints differently.
     */
    override fun getTitleStart(): Int {
        return ColorResources.getColor2(R.color.colorFFEAE9)
    }

    override fun getTitleEnd(): Int {
        return R.drawable.bg_item_detail_pic_spxq
    }

    override fun getContentSpannable(): SpannableStringBuilder {
        // isJJG is true only when commissionType passes StatusChecks.isInRangeOneToFour. A model
        // of any other type gives false.
        val isJJG = when (model) {
            is HotProductDetail -> StatusChecks.isInRangeOneToFour(model.commissionType)
            is ProductDetailModel -> StatusChecks.isInRangeOneToFour(model.commissionType)
            else -> false
        }
        val commissionAmount = when (model) {
            is HotProductDetail -> model.commissionPrice
            is ProductDetailModel -> model.commissionAmount
            else -> ""
        }
        val doubleCommissionAmount = when (model) {
            is HotProductDetail -> model.doubleCommissionAmount
            is ProductDetailModel -> model.doubleCommissionAmount
            else -> ""
        }
        // Only ProductDetailModel carries savePrice, so a HotProductDetail shows an empty saving
        // amount.
        val savePrice = when (model) {
            is ProductDetailModel -> model.savePrice
            else -> ""
        }
        // Managers see commission text and other users see the saving text. For a manager with
        // isJJG set, a commission of 3 and a double commission of 2 render as "佣 ¥ 3+2".
        if (SessionStore.hasManagerRole()) {
            return if (isJJG) {
                span {
                    span("佣 ¥ ${commissionAmount ?: ""}+${doubleCommissionAmount ?: ""}") {
                        textSize = DimenUtils.dp(10)
                        textColor = ColorResources.getColor2(R.color.colorFFFFFF)
                    }
                }.also { it.build() }
            } else {
                span {
                    span("佣金 ¥ ${commissionAmount ?: ""}") {
                        textSize = DimenUtils.dp(10)
                        textColor = ColorResources.getColor2(R.color.colorC82519)
                    }

                }.also { it.build() }
            }
        } else {
            // This non-manager text ignores the commission values entirely.
            return span {
                span("立省 ¥ ${savePrice ?: ""}") {
                    textSize = DimenUtils.dp(10)
                    textColor = ColorResources.getColor2(R.color.colorC82519)
                }
            }.also { it.build() }
        }
    }

    override fun getContentStart(): Int {
        return ColorResources.getColor2(R.color.colorC82519)
    }

    override fun getContentEnd(): Int {
        val startTime = when (model) {
            is HotProductDetail -> model.activityStartTime
            is ProductDetailModel -> model.startTime
            else -> ""
        }
        // A start time that passes StatusChecks.isValidTimestamp selects the first tag drawable.
        // Anything else, including the empty fallback for unknown models, selects the second.
        if (StatusChecks.isValidTimestamp(startTime)) {
            return R.drawable.icon_item_tag_jxyg
        }
        return R.drawable.icon_item_tag_xsth
    }

    override fun getPlainText(): String {
        return ""
    }
}
