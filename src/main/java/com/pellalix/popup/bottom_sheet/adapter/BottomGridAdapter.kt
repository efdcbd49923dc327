/*
 * Binds each PopupBottomGirdModel to one cell of item_bottom_grid, whose root must be a TextView,
 * showing the item's text with its drawable above it.
 */
package com.pellalix.popup.bottom_sheet.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.popup.R
import com.pellalix.popup.model.PopupBottomGirdModel

/**
 * One grid cell per item: its icon above its text.
 */
class BottomGridAdapter :
    BaseQuickAdapter<PopupBottomGirdModel, BaseViewHolder>(R.layout.item_bottom_grid) {
    override fun convert(holder: BaseViewHolder, item: PopupBottomGirdModel) {
        (holder.itemView as TextView).apply {
            text = item.text
            // Only the top drawable slot is filled, so a drawableId of 0 leaves the cell as text
            // alone.
            setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0)
        }
    }
}
