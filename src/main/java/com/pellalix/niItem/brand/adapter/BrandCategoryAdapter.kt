/*
 * Shows a list of category rows and highlights the one whose position matches the stored selected
 * index. The selected row gets a white background, red name and count text, a red count outline
 * and a visible indicator. Every other row gets a grey background and grey text and outline, with
 * the indicator hidden. Calling setSelectedPosition moves the highlight and redraws all rows.
 */
package com.pellalix.niItem.brand.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.CategoryModel

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView
import app.util.colors.ColorResources
import com.allen.library.shape.ShapeTextView

class BrandCategoryAdapter(
    selectedPosition: Int = 0
) :
    BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.brand_category_item_cell) {

    /**
     * Compared against each row's layout position; the default 0 highlights the first row, and an
     * index outside the list highlights none.
     */
    private var selectedPosition = selectedPosition

    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        // Every row is rebound so the old highlighted row is reset as well as the new one styled.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CategoryModel) {
        holder.itemView.apply {
            val cl_root = holder.getView<ConstraintLayout>(R.id.cl_root)
            val tv_name = holder.getView<TextView>(R.id.tv_name)
            val tv_count = holder.getView<ShapeTextView>(R.id.tv_count)
            val v_indicator = holder.getView<View>(R.id.v_indicator)
            tv_name.text = item.name
            // A null count shows as empty text, so a reused view does not keep an earlier row's
            // count.
            tv_count.text = item.activityNum ?: ""
            // Both branches set every styled property because rows are reused, and a view once
            // drawn as selected must be fully reset.
            if (selectedPosition == holder.layoutPosition) {
                cl_root.setBackgroundResource(R.color.colorFFFFFF)
                tv_name.setTextColor(ColorResources.getColor(R.color.colorC82519))
                // If the view has no shape builder, the outline colour is left as it was, but the
                // text colour below is still set.
                tv_count.shapeBuilder?.setShapeStrokeColor(ColorResources.getColor(R.color.colorC82519))?.into(tv_count)
                tv_count.setTextColor(ColorResources.getColor(R.color.colorC82519))
                v_indicator.visibility = View.VISIBLE
            } else {
                cl_root.setBackgroundResource(R.color.colorF5F5F5)
                tv_name.setTextColor(ColorResources.getColor(R.color.color666666))
                tv_count.shapeBuilder?.setShapeStrokeColor(ColorResources.getColor(R.color.colorDDDDDD))?.into(tv_count)
                tv_count.setTextColor(ColorResources.getColor(R.color.color999999))
                v_indicator.visibility = View.INVISIBLE
            }
        }
    }
}
