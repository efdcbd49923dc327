/*
 * Shows recommended brand items as image, discount and price cells, and reports taps through an
 * optional listener with the item's productId and activityId.
 */
package com.pellalix.niItem.product_detail.adapter

import android.widget.ImageView

import app.effect.loadImage
import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.BrandRecommendItem

import app.util.colors.DimenUtils
import me.gujun.android.span.span

class ProductBrandAdapter @JvmOverloads constructor(
    val listener: OnBrandClickListener? = null
) :
    BaseQuickAdapter<BrandRecommendItem, BaseViewHolder>(R.layout.item_product_brand) {

    interface OnBrandClickListener {
        fun onClick(productId: String, activityId: String)
    }

    override fun convert(holder: BaseViewHolder, item: BrandRecommendItem) {
        with(holder.itemView) {
            val image = findViewById<ImageView>(R.id.iv_img)
            image.loadImage(item.imageUrl, fadeDuration = 250)
            val tvSale = findViewById<SuperButton>(R.id.tv_sale)
            // The discount number is drawn at 13sp and the trailing suffix character at 7sp; a
            // null ratio leaves only the suffix.
            tvSale.text = span {
                span("${item.discountRatio ?: ""}") {
                    textSize = DimenUtils.sp2px(13)
                }
                span("折") {
                    textSize = DimenUtils.sp2px(7)
                }
            }
            val tvPrice = findViewById<SuperButton>(R.id.tv_price)
            tvPrice.text = "¥${item.price}"
            // The listener is set again on every bind so that a recycled view reports its current
            // item. Null ids are passed as empty strings, and nothing happens without a listener.
            setOnClickListener {
                listener?.onClick(item.productId ?: "", item.activityId ?: "")
            }
        }
    }
}
