package com.pellalix.viewmodel.business.bean

import com.pellalix.viewmodel.business.model.BrandVenueAllAttr
import com.pellalix.viewmodel.business.model.BrandVenueHotGood

/**
 * [type] 0 为商品 1 为 fold 控件 2 为 sku 3 为 更多产品的 footer,
 * [TYPE_PRODUCT_ITEM] 商品 item
 * [TYPE_SKU_HEADER] Sku
 * [TYPE_SKU_ITEM] sku item
 * [TYPE_SKU_FOOTER] 更多品类或套装的 footer
 * [TYPE_NEXT_CATEGORY] 更多品类或套装
 * [TYPE_HAS_NO_MORE] 加载更多
 */
data class DelegateBrandMultiFloatModel(val type: Int,
    val productPair: Pair<BrandVenueHotGood, BrandVenueHotGood?>? = null,
    val showLinesModes: Int = 0,
    val skuRow: List<BrandVenueAllAttr>? = null
) {

    /**
     * The type value picks the row layout (0 to 5). The class doc's 0–3 mapping differs from these
     * constants, which govern. showLinesModes takes the SHOW_LINES_MODES values; productPair suits
     * product rows and skuRow suits SKU rows, otherwise null.
     */
    companion object {

        // 商品 item
        const val TYPE_PRODUCT_ITEM = 0

        // Sku
        const val TYPE_SKU_HEADER = 1

        // Sku Item
        const val TYPE_SKU_ITEM = 2

        // 更多品类或套装的 footer
        const val TYPE_SKU_FOOTER = 3

        // 更多品类或套装
        const val TYPE_NEXT_CATEGORY = 4

        // 加载更多或者没有更多
        const val TYPE_HAS_NO_MORE = 5

        // 隐藏收起展开
        const val SHOW_LINES_MODES_HIDE = 0

        // 收起
        const val SHOW_LINES_MODES_FOLD = 1

        // 展开
        const val SHOW_LINES_MODES_UNFOLD = 2

    }
}
