/*
 * Binds each promotion item into one item_promotion_product row: only the first comma-separated
 * image URL is loaded into the product image, and the price is shown after a currency sign.
 */
package com.pellalix.share.ui

import app.effect.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.share.R
import com.pellalix.share.databinding.ItemPromotionProductBinding
import com.pellalix.share.model.PromotionItemModel

class PromotionShareAdapter : BaseQuickAdapter<PromotionItemModel, BaseViewHolder>(R.layout.item_promotion_product) {

    override fun convert(holder: BaseViewHolder, item: PromotionItemModel) {
        val binding = ItemPromotionProductBinding.bind(holder.itemView)
        // For "a.jpg,b.jpg" only "a.jpg" is loaded; an empty imgUrl yields one empty string, so an
        // empty URL is passed to the loader.
        ImageLoader.load(binding.imgProduct, item.imgUrl.split(",").firstOrNull() ?: "")
        binding.tvPrice.text = "￥" + item.price
    }
}
