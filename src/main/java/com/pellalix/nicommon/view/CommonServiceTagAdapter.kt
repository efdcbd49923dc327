/*
 * Lists tag strings, with each item layout's root TextView showing one tag.
 */
package com.pellalix.nicommon.view

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nicommon.R

/**
 * One tag per item, shown as its text.
 */
class CommonServiceTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_servicetag_item) {
    /**
     * Requires common_servicetag_item to have a TextView as its root; no view is looked up by id.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}
