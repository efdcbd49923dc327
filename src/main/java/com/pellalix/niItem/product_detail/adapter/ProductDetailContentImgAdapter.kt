package com.pellalix.niItem.product_detail.adapter

import android.widget.ImageView
import app.effect.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R

/**
 * Shows a list of image URLs, one per row. Each URL is loaded into the row's root view, which is
 * cast to ImageView, so the layout root must be an ImageView.
 */
class ProductDetailContentImgAdapter() :
  BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_product_img_material) {
  override fun convert(holder: BaseViewHolder, item: String) {
    ImageLoader.loadImage(holder.itemView as ImageView, url = item)
  }
}
