/*
 * Binds one ProductSku per list row, filling in the image, name, attributes, price text, quantity
 * and an optional tag row. The isSecKill flag is fixed at construction and picks the price layout.
 * When it is false, a single grey line shows price. When it is true, the first line shows
 * orgBuyPrice as a grey label and a second view shows price in a highlight color.
 */
package com.pellalix.niplaceorder.make_sure_order.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ItemMakeSureBrandBinding
import com.pellalix.viewmodel.business.model.ProductSku
import app.effect.loadImage
import app.util.colors.dp
import app.util.colors.getColor
import app.util.colors.sp
import me.gujun.android.span.span

class MakeSureBrandAdapter(private val isSecKill: Boolean = false) :
    BaseQuickAdapter<ProductSku, BaseViewHolder>(R.layout.item_make_sure_brand) {

    override fun convert(holder: BaseViewHolder, item: ProductSku) {
        val binding = ItemMakeSureBrandBinding.bind(holder.itemView)
        binding.ivGoods.loadImage(item.imageThumUrl, roundRadius = dp(8))
        binding.tvBrandName.text = item.productName ?: ""
        binding.tvSku.text = item.productAttrValues ?: ""

        binding.tvPrice.text = span {
            if (isSecKill) {
                // Null prices fall back to an empty string, so the text reads "¥ " and not "¥
                // null".
                span("售价:  ¥ ${item.orgBuyPrice ?: ""}") {
                    textSize = sp(13)
                    textColor = getColor(R.color.color999999)
                }
            } else {
                span("¥ ${item.price ?: ""}") {
                    textSize = sp(13)
                    textColor = getColor(R.color.color999999)
                }
            }
            build()
        }
        // Visibility is set in both branches because recycled holders keep the previous row's
        // state.
        if (isSecKill){
            binding.tvSecKillPrice.text = span {
                span("快抢价:  ") {
                    textSize = sp(13)
                    textColor = getColor(R.color.color333333)
                }
                span("¥ ${item.price ?: ""}") {
                    textSize = sp(13)
                    textColor = getColor(R.color.colorF36A14)
                }
            }.apply { build() }
            binding.tvSecKillPrice.visibility = View.VISIBLE
        } else {
            binding.tvSecKillPrice.visibility = View.GONE
        }
        // The quantity gets an x prefix, so a buyNum of 3 shows as "x3".
        binding.tvGoodsCount.text = "x" + item.buyNum
        // The tag row shows only for a non-null, non-empty freightInsurance list, and a null or
        // empty one hides it through the run branch. The tags are passed on as a mutable copy.
        item.freightInsurance?.takeIf { it.isNotEmpty() }?.let {
            binding.stvTag.visibility = View.VISIBLE
            binding.stvTag.setServiceTag(it.toMutableList())
        } ?: run { binding.stvTag.visibility = View.GONE }
    }

}
