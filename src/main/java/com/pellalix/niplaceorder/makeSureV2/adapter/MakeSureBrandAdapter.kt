/*
 * Binds each ProductSku row of the order-confirmation list to the item_make_sure_brand layout,
 * showing image, name, attributes, two price lines, quantity, an optional tag strip and delivery
 * text. The constructor flag isSecKill is fixed for the adapter's lifetime and only decides which
 * price fields fill the two price lines. Null text fields render as empty strings, so a missing
 * price still shows its label and currency sign.
 */
package com.pellalix.niplaceorder.makeSureV2.adapter

import android.view.View
import app.effect.loadImage
import app.util.colors.ColorResources
import app.util.colors.dp
import app.util.colors.sp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ItemMakeSureBrandBinding
import com.pellalix.viewmodel.business.model.ProductSku
import me.gujun.android.span.span

/**
 * convert binds a fresh view binding to the recycled itemView on every call, so every field must
 * be set in both branches to avoid stale values from a previous row.
 */
class MakeSureBrandAdapter(private val isSecKill: Boolean = false) : BaseQuickAdapter<ProductSku, BaseViewHolder>(R.layout.item_make_sure_brand) {
    override fun convert(holder: BaseViewHolder, item: ProductSku) {
        ItemMakeSureBrandBinding.bind(holder.itemView).apply {
            ivGoods.loadImage(item.imageThumUrl, radius = 8.dp())

            tvBrandName.text = item.productName.orEmpty()

            tvSku.text = item.productAttrValues.orEmpty()

            // In seckill mode the plain line shows orgBuyPrice and the highlighted line shows
            // price; otherwise the plain line shows price and the highlighted line shows
            // realPrice.
            if (isSecKill) {
                tvPrice.text = "售价: ¥ ${item.orgBuyPrice.orEmpty()}"
                // Two 13 sp spans: the label in one color resource and the amount in another.
                tvSecKillPrice.text = span {
                    span("快抢价:  ") {
                        textSize = 13.sp()
                        textColor = ColorResources.getColor2(R.color.color333333)
                    }
                    span("¥ ${item.price.orEmpty()}") {
                        textSize = 13.sp()
                        textColor = ColorResources.getColor2(R.color.colorF36A14)
                    }
                }.apply { build() }
            } else {
                tvPrice.text = "售价: ¥ ${item.price.orEmpty()}"
                tvSecKillPrice.text = span {
                    span("实付价:  ") {
                        textSize = 13.sp()
                        textColor = ColorResources.getColor2(R.color.color333333)
                    }
                    span("¥ ${item.realPrice.orEmpty()}") {
                        textSize = 13.sp()
                        textColor = ColorResources.getColor2(R.color.colorF36A14)
                    }
                }.apply { build() }
            }

            // For example, buyNum 2 renders as "x2".
            tvGoodsCount.text = "x${item.buyNum}"

            // A null or empty list hides the tag view; the check above guarantees the non-null
            // assertion holds, and a mutable copy is passed on.
            if (item.freightInsurance.isNullOrEmpty()) {
                stvTag.visibility = View.GONE
            } else {
                stvTag.visibility = View.VISIBLE
                stvTag.setServiceTag(item.freightInsurance!!.toMutableList())
            }

            tvDeliverInfo.text = item.deliverPrice.orEmpty()
        }
    }
}
