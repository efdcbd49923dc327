/*
 * Lists time slots with one highlighted row. Its index is held in selectedPosition and compared
 * with each row's layout position during binding.
 */
package com.pellalix.material.main_material.adapter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.viewmodel.business.model.MainMaterialTime
import app.util.colors.ColorResources

class ItemTimeAdapter : BaseQuickAdapter<MainMaterialTime, BaseViewHolder>(R.layout.item_time) {
    /**
     * Starts at row 0. A value of -1, which the fragment can pass, matches no row, so every slot
     * is drawn unselected.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        // Every row is rebound, so the previous highlight is also repainted.
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MainMaterialTime) {
        val position = holder.layoutPosition
        val itemView = holder.itemView

        // Colors are set in both branches because recycled rows keep the last ones applied.
        if (position == selectedPosition) {
            itemView.findViewById<LinearLayout>(R.id.ll_root).setBackgroundColor(ColorResources.getColor2(R.color.colorC82519))
            itemView.findViewById<AppCompatTextView>(R.id.tv_time).setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand_count).setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_root).setBackgroundColor(ColorResources.getColor2(R.color.color404455))
            itemView.findViewById<AppCompatTextView>(R.id.tv_time).setTextColor(ColorResources.getColor2(R.color.colorB3FFFFFF))
            itemView.findViewById<AppCompatTextView>(R.id.tv_brand_count).setTextColor(ColorResources.getColor2(R.color.colorB3FFFFFF))
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_time).let {
            // Null fields fall back to placeholders: startTime shows "--:--", and brandNumbers
            // shows "-" after the fixed label.
            it.text = item.startTime ?: "--:--"
        }

        itemView.findViewById<AppCompatTextView>(R.id.tv_brand_count).let {
            it.text = "主推品牌" + (item.brandNumbers ?: "-")
        }
    }
}
