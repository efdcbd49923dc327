/*
 * Binds a list of tag strings into cells whose root view is a SuperButton, setting each button's
 * text to its tag.
 */
package com.pellalix.niItem.product_detail.adapter

import com.allen.library.SuperButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R

/** The product title's tags, one rounded label each (product_detail_tag_item_cell). */
class ProductDetailTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.product_detail_tag_item_cell) {
    /**
     * The cast requires product_detail_tag_item_cell's root to be a SuperButton.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as SuperButton).text = item
    }
}
