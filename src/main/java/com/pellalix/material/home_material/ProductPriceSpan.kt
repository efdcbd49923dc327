/*
 * Appends a currency sign and the product price to a Span, with the price in a larger text size
 * than the sign.
 */
package com.pellalix.material.home_material

import me.gujun.android.span.Span
import app.util.colors.DimenUtils
import com.pellalix.viewmodel.business.api.content.model.ProductInfoEntity
import me.gujun.android.span.span

/**
 * 商品价格文本配置器
 * 
 * 负责配置商品价格的富文本显示
 * 包括货币符号和价格数值的不同样式
 * 
 * @property productInfo 商品信息实体，包含价格信息
 * 
 * @constructor 创建商品价格文本配置器
 * 
 */
class ProductPriceSpan(
    private val productInfo: ProductInfoEntity?
) : (Span) -> Unit {

    /**
     * 配置价格文本
     */
    override fun invoke(builder: Span) {
        // 货币符号
        builder.span("¥") {
            textSize = DimenUtils.spToPx(10)
        }

        // 价格数值
        builder.span(productInfo?.price ?: "") {
            // A null productInfo or price still appends the sign, followed by an empty amount
            // span.
            textSize = DimenUtils.spToPx(18)
        }
    }
}
