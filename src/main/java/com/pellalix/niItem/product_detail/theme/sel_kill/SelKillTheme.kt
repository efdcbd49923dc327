/*
 * Builds the styled price texts for a seckill product card from a model that may be a
 * HotProductDetail, a ProductDetailModel or anything else. Each getter narrows the untyped model
 * with is-checks, reads the matching field and wraps it in sized, coloured spans.
 * SessionStore.hasManagerRole() decides whether the seckill cut price goes in the title or in the
 * content line. Any other model type yields empty text.
 */
package com.pellalix.niItem.product_detail.theme.sel_kill

import android.text.SpannableStringBuilder
import app.product.button.SpanInfoSource
import app.session.store.SessionStore
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.pellalix.viewmodel.R
import com.pellalix.viewmodel.business.model.HotProductDetail
import com.pellalix.viewmodel.business.model.ProductDetailModel
import me.gujun.android.span.span

class SelKillTheme(private val model: Any?) : SpanInfoSource {
    override fun getTitleSpannable(): SpannableStringBuilder {
        val price=if (model is HotProductDetail) model.markedPrice else if (model is ProductDetailModel) model.markedPrice else ""
        // The two model types keep the discount in differently named fields. With price "99" and
        // discount "8.5", the title renders a struck-through "¥ 99", two spaces, then "8.5折".
        val discount=if (model is HotProductDetail) model.discount else if (model is ProductDetailModel) model.discountRatio else ""
        // HotProductDetail carries no seckill data, so its cut price is always empty. A null
        // seckill or discountPrice also collapses to "".
        val seckillDiscountPrice =if (model is HotProductDetail) "" else if (model is ProductDetailModel) model.seckill?.discountPrice?:"" else ""
       return span {
            span("¥ ${price ?: ""}") {
                textSize = DimenUtils.dp(10)
                textColor = ColorResources.getColor(R.color.colorFFFFFF)
                textDecorationLine = "line-through"
            }
            span("  ")
            span("${discount?:""}折") {
                textSize = DimenUtils.dp(10)
                textColor = ColorResources.getColor(R.color.colorFFFFFF)
            }
           // Managers get the cut price here because their content line shows commission instead.
           // Each role therefore sees the cut price in exactly one place.
           if (SessionStore.hasManagerRole()){
               span("  ")
               span("限时直降 ¥ $seckillDiscountPrice") {
                   textSize = DimenUtils.dp(10)
                   textColor = ColorResources.getColor(R.color.colorFFFFFF)
               }
           }
        }.build()
    }

    override fun getSubtitleSpannable(): SpannableStringBuilder {
        val price=if (model is HotProductDetail) model.price else if (model is ProductDetailModel) model.price else ""
        return span {

            span("¥") {
                textSize = DimenUtils.dp(15)
                textColor = ColorResources.getColor(R.color.colorFFFFFF)
            }
            // A null price renders as an empty span, so only the "¥" sign remains.
            span(price?:"") {
                textSize = DimenUtils.dp(23)
                textColor = ColorResources.getColor(R.color.colorFFFFFF)
            }
        }
    }

    override fun getTitleStart() = ColorResources.getColor(R.color.colorFFEEF5)

    override fun getTitleEnd()  = R.drawable.icon_item_spxq_bg

    override fun getContentSpannable(): SpannableStringBuilder {
        val commissionPrice=if (model is HotProductDetail) model.commissionPrice else if (model is ProductDetailModel) model.commissionAmount else ""
        val discount=if (model is HotProductDetail) "" else if (model is ProductDetailModel) model.seckill?.discountPrice else ""
        // Managers see the commission amount, and other users see the seckill cut price in the
        // same pink style.
        return if (SessionStore.hasManagerRole()){
            span {
                span("佣金 ¥ ${commissionPrice?:""}") {
                    textSize = DimenUtils.dp(10)
                    textColor = ColorResources.getColor(R.color.colorFF0069)
                }
            }
        }else{
            span {
                span("限时直降 ¥ ${discount?:""}") {
                    textSize = DimenUtils.dp(10)
                    textColor = ColorResources.getColor(R.color.colorFF0069)
                }
            }
        }.build()
    }

    override fun getContentStart()= ColorResources.getColor(R.color.colorFF0069)
    override fun getContentEnd() =R.drawable.icon_item_tag_jrbk

    /**
     * The plain text is the seckill description, used only for ProductDetailModel. It is empty
     * when seckill or desc is null.
     */
    override fun getPlainText()=if (model is HotProductDetail) "" else if (model is ProductDetailModel) model.seckill?.desc?:"" else ""
}
