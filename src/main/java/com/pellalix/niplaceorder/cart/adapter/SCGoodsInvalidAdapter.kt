/*
 * Binds each Sku of the invalid-goods list into one row: a rounded thumbnail, name, attribute
 * text, a two-size price and a quantity. The row's image is cleared again when the row is
 * recycled.
 */
package com.pellalix.niplaceorder.cart.adapter

import app.effect.clearImageView
import app.effect.loadImage
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ScGoodsInvalidItemCellBinding
import com.pellalix.viewmodel.business.model.Sku
import me.gujun.android.span.span

class SCGoodsInvalidAdapter : BaseQuickAdapter<Sku, BaseViewHolder>(R.layout.sc_goods_invalid_item_cell) {

    override fun convert(holder: BaseViewHolder, item: Sku) {
        // The binding wraps the row's existing itemView, so no view is inflated here; the layout
        // comes from the constructor's resource id.
        val view = ScGoodsInvalidItemCellBinding.bind(holder.itemView)

        view.ivGoods.loadImage(
            url = item.imageThumUrl,
            radius = DimenUtils.dp(7.5f),
        )

        view.tvBrandName.text = item.name ?: ""
        view.tvSku.text = item.productAttrValues ?: ""
        // The currency sign is drawn at 13sp and the amount at 19sp. A null price leaves only the
        // sign.
        view.tvPrice.text = span {
            span("¥") { textSize = DimenUtils.sp(13) }
            span(item.price.orEmpty()) { textSize = DimenUtils.sp(19) }
        }
        // A null buyNum shows as "x1"; a buyNum of 3 shows as "x3".
        view.tvGoodsCount.text = "x" + (item.buyNum ?: "1")
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        // Image loading is cleared when the row is recycled so it does not keep or receive a stale
        // picture.
        ScGoodsInvalidItemCellBinding.bind(holder.itemView).ivGoods.clearImageView()
    }
}
