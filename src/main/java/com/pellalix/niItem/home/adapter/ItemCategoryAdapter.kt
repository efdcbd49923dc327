/*
 * Lists CategoryModel names as outlined chips, with one selected position drawn in FF0F27 text and
 * stroke and all others in grey. The selection is compared with each holder's layoutPosition while
 * it binds.
 */
package com.pellalix.niItem.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.CategoryModel
import app.util.colors.ColorResources
import com.allen.library.shape.ShapeTextView

class ItemCategoryAdapter : BaseQuickAdapter<CategoryModel, BaseViewHolder>(
    R.layout.item_brand_category
) {
    /**
     * The value -1 means nothing is selected.
     */
    private var selectedPosition = -1

    /**
     * Only stores the index unless isChange is true. Without that flag, the highlight moves only
     * when rows are rebound for some other reason.
     */
    fun setSelectedPosition(position: Int, isChange: Boolean = false) {
        this.selectedPosition = position
        if (isChange) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: CategoryModel) {
        holder.itemView.apply {
            val tv_name = holder.getView<ShapeTextView>(R.id.tv_name)
            tv_name.text = item.name
            // layoutPosition counts any header rows, so the stored index must be given in layout
            // positions rather than data indices.
            if (selectedPosition == holder.layoutPosition) {
                tv_name.shapeBuilder?.run {
                    setShapeStrokeColor(ColorResources.getColor2(R.color.colorFF0F27))
                    into(tv_name)
                }
                tv_name.setTextColor(ColorResources.getColor2(R.color.colorFF0F27))
            } else {
                tv_name.shapeBuilder?.run {
                    setShapeStrokeColor(ColorResources.getColor2(R.color.colorEEEEEE))
                    into(tv_name)
                }
                tv_name.setTextColor(ColorResources.getColor2(R.color.color333333))
            }
        }
    }
}
