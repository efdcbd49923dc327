/*
 * Shows each Int item as a drawable resource id in the iv_activity_type image of each row; convert
 * only forwards the holder and value to bindTypeIcon.
 */
package com.pellalix.niItem.brand_detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R

class ActivityDetailsBrandTypeAdapter :
    BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_activity_details_brand_type) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        bindTypeIcon(holder, item)
    }


    fun bindTypeIcon(
        holder: BaseViewHolder,
        value: Int
    ) {
        holder.setImageResource(R.id.iv_activity_type, value)
    }
}
