/*
 * Shows product parameters as title and content pairs. Each recycled row is bound through
 * ItemProductParamsBinding, and item.title and item.content are written into its two text views.
 */
package com.pellalix.niItem.product_detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemProductParamsBinding
import com.pellalix.viewmodel.business.model.NewDetailListItem

class ProductParamsAdapter :
  BaseQuickAdapter<NewDetailListItem, BaseViewHolder>(R.layout.item_product_params) {

  override fun convert(holder: BaseViewHolder, item: NewDetailListItem) {
    (ItemProductParamsBinding.bind(holder.itemView)).run {
      tvName.text = item.title
      tvContent.text = item.content
    }
  }
}
