/*
 * Renders each tab's title and subtitle and highlights the tab at one chosen index. The selected
 * tab gets a red title and a red-filled subtitle badge; every other tab gets grey text on a white
 * badge. An optional fixed width is applied to every row as it binds. Changing the selection
 * repaints all rows.
 */
package com.pellalix.niItem.burst_list.adapter

import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams

import com.allen.library.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabModel

import app.util.colors.ColorResources

class BurstTabAdapter :
    BaseQuickAdapter<HomeBurstTabModel, BaseViewHolder>(R.layout.item_burst_tab) {

    /**
     * -1 matches no layout position, so no tab is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1

    private var itemWidth = 0

    /**
     * 0 keeps the width from the layout. This setter does not refresh rows, so call it before data
     * is bound, or rows already on screen keep their old width.
     */
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    fun setSelectedPosition(index: Int) {
        this.selectedPosition = index
        // A full refresh is needed so that the previously selected row is repainted in normal
        // colors, not just the new one.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HomeBurstTabModel) {
        if (itemWidth != 0) {
            holder.itemView.updateLayoutParams {
                width = itemWidth
            }
        }
        val position = holder.layoutPosition
        val tvTitle: TextView = holder.getView<AppCompatTextView>(R.id.tv_title)
        val tvSubTitle = holder.getView<ShapeTextView>(R.id.tv_subtitle)
        // Both branches set all three colors because a recycled holder keeps whatever colors it
        // had for its last item.
        if (selectedPosition == position) {
            tvTitle.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
            tvSubTitle.setTextColor(ColorResources.getColor2(R.color.colorFFFFFF))
            // If shapeBuilder is null, the badge background is left unchanged, but the text colors
            // above still apply.
            tvSubTitle.shapeBuilder?.setShapeSolidColor(ColorResources.getColor2(R.color.colorFF0F27))?.into(tvSubTitle)
        } else {
            tvTitle.setTextColor(ColorResources.getColor2(R.color.color333333))
            tvSubTitle.setTextColor(ColorResources.getColor2(R.color.color999999))
            tvSubTitle.shapeBuilder?.setShapeSolidColor(ColorResources.getColor2(R.color.colorFFFFFF))?.into(tvSubTitle)
        }
        tvTitle.text = item.title
        tvSubTitle.text = item.subTitle
    }
}
