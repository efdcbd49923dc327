/*
 * Shows each FloatParams as a floating image loaded from floatingLayerUrl, with a close button
 * that hides the row and then reports the item to the optional clickListener.
 */
package com.pellalix.niItem.home.adapter

import app.effect.hidden
import app.effect.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemFloatViewBinding
import com.pellalix.viewmodel.business.model.FloatParams

class FloatViewAdapter : BaseQuickAdapter<FloatParams, BaseViewHolder>(
    R.layout.item_float_view
) {

    var clickListener: FloatClickListener? = null

    override fun convert(holder: BaseViewHolder, item: FloatParams) {
        val binding = ItemFloatViewBinding.bind(holder.itemView)
        binding.floatImage.load(url = item.floatingLayerUrl)
        binding.closeImage.setOnClickListener {
            // Hides only this row's view and leaves the item in the adapter data, so a later
            // rebind of the same item could show it again.
            binding.root.hidden = true
            clickListener?.onFloatSelected(item)
        }
    }

    interface FloatClickListener {
        fun onFloatSelected(model: FloatParams)
    }

}
