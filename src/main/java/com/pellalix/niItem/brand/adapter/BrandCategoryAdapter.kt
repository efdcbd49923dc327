package com.pellalix.niItem.brand.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.viewmodel.business.model.CategoryModel

import common.support.ext.resource.colorX
import kotlinx.android.synthetic.main.brand_category_item_cell.view.*

class BrandCategoryAdapter(
    selectedPosition: Int = 0
) :
    BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.brand_category_item_cell) {

    // Index of the highlighted row, compared against each holder's layoutPosition; a value outside
    // the list highlights nothing.
    private var selectedPosition = selectedPosition

    // Rebinds every row so the old selection is restyled as unselected and the new one as selected
    // in one pass.
    fun setSelectedPosition(pos: Int) {
        selectedPosition = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: CategoryModel) {
        holder.itemView.apply {
            tv_name.text = item.name
            tv_count.text = item.activityNum ?: ""
            // Both branches set every styled property, so a recycled view never keeps colours or
            // indicator state from its previous row.
            if (selectedPosition == holder.layoutPosition) {
                cl_root.setBackgroundResource(R.color.colorFFFFFF)
                tv_name.setTextColor(colorX(R.color.colorC82519))
                tv_count.shapeBuilder?.q(colorX(R.color.colorC82519))?.a(tv_count)
                tv_count.setTextColor(colorX(R.color.colorC82519))
                v_indicator.visibility = View.VISIBLE
            } else {
                cl_root.setBackgroundResource(R.color.colorF5F5F5)
                tv_name.setTextColor(colorX(R.color.color666666))
                tv_count.shapeBuilder?.q(colorX(R.color.colorDDDDDD))?.a(tv_count)
                tv_count.setTextColor(colorX(R.color.color999999))
                // INVISIBLE rather than GONE keeps the indicator's space, so row layout is the
                // same selected or not.
                v_indicator.visibility = View.INVISIBLE
            }
        }
    }
}
