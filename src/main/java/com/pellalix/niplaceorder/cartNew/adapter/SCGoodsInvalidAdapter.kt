/*
 * Renders each SKU handed to this BaseQuickAdapter as one sc_goods_invalid_item_cell row, showing
 * a rounded thumbnail, name, attributes, price and quantity. Rows bind fresh views on every
 * convert and drop their image on recycle.
 */
package com.pellalix.niplaceorder.cartNew.adapter

import app.effect.clear
import app.effect.load
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ScGoodsInvalidItemCellBinding
import com.pellalix.viewmodel.business.model.Sku
import me.gujun.android.span.span

class SCGoodsInvalidAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.sc_goods_invalid_item_cell) {

    override fun convert(holder: BaseViewHolder, item: Sku) {
        with(ScGoodsInvalidItemCellBinding.bind(holder.itemView)) {
            ivGoods.load(item.imageThumUrl, radius = DimenUtils.dpToPx(7.5f))
            tvBrandName.text = item.name ?: ""
            tvSku.text = item.productAttrValues ?: ""
            // The price is a two-size span, with the ¥ sign at 13dp and the amount at 19dp. A null
            // price leaves only the ¥ sign.
            tvPrice.text = span {
                span("¥") {
                    textSize = DimenUtils.dpToPxInt(13)
                }
                span(item.price ?: "") {
                    textSize = DimenUtils.dpToPxInt(19)
                }
            }
            // A null buyNum is shown as "x1". A value of 5 is shown as "x5".
            tvGoodsCount.text = "x${item.buyNum ?: "1"}"
        }
    }

    /**
     * Clears the image when the row is recycled so the holder does not briefly show the previous
     * SKU's picture.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        val DB = ScGoodsInvalidItemCellBinding.bind(holder.itemView)
        DB.ivGoods.clear()
    }
}
