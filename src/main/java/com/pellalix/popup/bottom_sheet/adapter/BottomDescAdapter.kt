/*
 * Binds one description row per list entry, hiding the name with its circle marker, or the content
 * text, whenever that string is blank, and filling in the text otherwise.
 */
package com.pellalix.popup.bottom_sheet.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.allen.library.shape.ShapeFrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.popup.R
import com.pellalix.popup.model.PopupBottomDescListModel

class BottomDescAdapter :
    BaseQuickAdapter<PopupBottomDescListModel, BaseViewHolder>(R.layout.item_bottom_desc) {
    override fun convert(holder: BaseViewHolder, item: PopupBottomDescListModel) {
        // A name made only of whitespace counts as blank, so the name and its circle marker are
        // always hidden together.
        if (item.name.isBlank()) {
            holder.getView<AppCompatTextView>(R.id.tv_name).visibility = View.GONE
            holder.getView<ShapeFrameLayout>(R.id.fl_circle).visibility = View.GONE
        } else {
            // Visibility is set back to visible here because a recycled holder may still carry
            // GONE from an earlier blank item.
            holder.getView<AppCompatTextView>(R.id.tv_name).visibility = View.VISIBLE
            holder.getView<ShapeFrameLayout>(R.id.fl_circle).visibility = View.VISIBLE
            holder.setText(R.id.tv_name, item.name)
        }

        if (item.content.isBlank()) {
            holder.getView<AppCompatTextView>(R.id.tv_content).visibility = View.GONE
        } else {
            holder.getView<AppCompatTextView>(R.id.tv_content).visibility = View.VISIBLE
            holder.setText(R.id.tv_content, item.content)
        }
    }
}
