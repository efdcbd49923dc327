/*
 * Appends a commission label, a currency sign and the commission amount to a Span, each with its
 * own text size, but only when the product's profit parses to a positive number.
 */
package com.pellalix.material.home_material

import me.gujun.android.span.Span
import app.util.colors.DimenUtils
import com.pellalix.viewmodel.business.api.content.model.ProductInfoEntity
import me.gujun.android.span.span

/**
 * 商品佣金文本配置器
 * 
 * 负责配置商品佣金的富文本显示
 * 仅当佣金大于0时显示，包括不同部分的差异化样式
 * 
 * @property productInfo 商品信息实体，包含佣金信息
 * 
 * @constructor 创建商品佣金文本配置器
 * 
 */
class ProductCommissionSpan(
    private val productInfo: ProductInfoEntity?
) : (Span) -> Unit {

    /**
     * 配置佣金文本
     */
    override fun invoke(builder: Span) {
        // 仅当佣金大于0时才显示
        val profit = productInfo?.profit?.toFloatOrNull() ?: 0f
        // Null, non-numeric, zero or negative profit appends nothing; "12.5" parses to 12.5f and
        // all three spans are shown.
        if (profit > 0) {
            // "佣金"标签
            builder.span("佣金") {
                textSize = DimenUtils.spToPx(10)
            }

            // 货币符号
            builder.span("¥") {
                textSize = DimenUtils.spToPx(9)
            }

            // 佣金数值
            builder.span(productInfo?.profit ?: "") {
                // The raw profit string is shown, not the parsed float, so "12.50" keeps its
                // trailing zero.
                textSize = DimenUtils.spToPx(10)
            }
        }
    }
}
