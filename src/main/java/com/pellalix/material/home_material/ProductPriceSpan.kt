package com.pellalix.material.home_material

import app.util.colors.DimenUtils
import com.pellalix.viewmodel.business.api.content.model.ProductInfoEntity
import me.gujun.android.span.a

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
) : (k.b.a.a.a) -> Unit {

    /**
     * 配置价格文本
     */
    override fun invoke(builder: k.b.a.a.a) {
        // 货币符号
        builder.a("¥") {
            // The symbol is drawn at 10sp, smaller than the 18sp price, so the number stands out.
            c(DimenUtils.spToPx(10))
        }

        // 价格数值
        builder.a(productInfo?.price ?: "") {
            // A null productInfo or price still shows the symbol with no number after it.
            c(DimenUtils.spToPx(18))
        }
    }
}
