/*
 * Binds ActivityDetailsDescriptionUIModel rows. Each row has a coloured label on the start side
 * and a value on the end side, with optional start and end icons and a line limit. Clicking the
 * row calls the model's onClick lambda.
 */
package com.pellalix.niItem.brand_detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailsDescriptionBinding
import app.effect.setVisible
import app.util.colors.setDrawableRight as setEndDrawable
import app.util.colors.setStartDrawable

class ActivityDetailsDescriptionAdapter :
    BaseQuickAdapter<ActivityDetailsDescriptionUIModel, BaseViewHolder>(R.layout.item_activity_details_description) {

    override fun convert(holder: BaseViewHolder, item: ActivityDetailsDescriptionUIModel) {
        val viewBinding = ItemActivityDetailsDescriptionBinding.bind(holder.itemView)

        viewBinding.tvStart.text = item.startText
        viewBinding.tvStart.setTextColor(item.startColor)
        // An empty startText hides the label, so the value is shown on its own.
        viewBinding.tvStart.setVisible(item.startText.isNotEmpty())
        viewBinding.tvEnd.text = item.endText
        viewBinding.tvEnd.setTextColor(item.endColor)
        // A zero id means no drawable; the start and end icons are cleared first so a recycled row
        // does not keep the icon from an earlier item.
        val endDrawables = viewBinding.tvEnd.compoundDrawablesRelative
        // Indexes 1 and 3 of the relative drawables are top and bottom; those are kept while start
        // and end are dropped.
        viewBinding.tvEnd.setCompoundDrawablesRelative(null, endDrawables[1], null, endDrawables[3])
        if (item.endStartDrawable != 0) {
            viewBinding.tvEnd.setStartDrawable(item.endStartDrawable)
        }
        if (item.endEndDrawable != 0) {
            viewBinding.tvEnd.setEndDrawable(item.endEndDrawable)
        }
        // The model defaults this to 3, so long values are cut off unless a caller raises it.
        viewBinding.tvEnd.maxLines = item.maxLines
        viewBinding.root.setOnClickListener {
            item.onClick()
        }
    }

}
