/*
 * Shows category tabs as outlined text labels and highlights the one whose layout position equals
 * selectedPosition. Rows that do not match get the other stroke and text colours. selectedPosition
 * starts at -1, which matches no row, so no tab is highlighted until a position is set.
 */
package com.pellalix.niItem.home_index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.api.marketing.model.CategoryTabModel
import app.util.colors.getColor2
import com.allen.library.shape.ShapeTextView

class ItemHomeCategoryAdapter :
    BaseQuickAdapter<CategoryTabModel, BaseViewHolder>(R.layout.item_brand_category) {
    private var selectedPosition = -1

    /**
     * With notify false, only the index is stored and rows change on their next bind.
     * notifyDataSetChanged rebinds every row, so the old tab loses its highlight and the new one
     * gains it.
     */
    fun setSelectedPosition(position: Int, notify: Boolean = false) {
        selectedPosition = position
        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: CategoryTabModel) {
        with(holder.itemView) {
            val tv_name = holder.getView<ShapeTextView>(R.id.tv_name)
            tv_name.text = item.title
            // Each row compares its own layoutPosition with the stored index, so at most one row
            // takes the highlighted branch.
            if (selectedPosition == holder.layoutPosition) {
                // If shapeBuilder is null, the stroke is skipped but the text colour below is
                // still set.
                tv_name.shapeBuilder?.setShapeStrokeColor(getColor2(R.color.colorFF0F27))?.into(tv_name)
                tv_name.setTextColor(getColor2(R.color.colorFF0F27))
            } else {
                tv_name.shapeBuilder?.setShapeStrokeColor(getColor2(R.color.colorEEEEEE))?.into(tv_name)
                tv_name.setTextColor(getColor2(R.color.color333333))
            }
        }
    }
}
