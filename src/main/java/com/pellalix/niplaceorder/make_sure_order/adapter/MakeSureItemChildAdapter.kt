/*
 * Binds each MakeSureItemUIModel to a row of left and right text, coloring each side from the
 * model's color string with a fallback resource color.
 */
package com.pellalix.niplaceorder.make_sure_order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niplaceorder.R
import com.pellalix.niplaceorder.databinding.ItemMakeSureItemChildBinding
import com.pellalix.viewmodel.business.model.MakeSureItemUIModel
import app.util.colors.getColor
import app.util.colors.parseColorOrDefault

class MakeSureItemChildAdapter :
    BaseQuickAdapter<MakeSureItemUIModel, BaseViewHolder>(R.layout.item_make_sure_item_child) {

    override fun convert(holder: BaseViewHolder, item: MakeSureItemUIModel) {
        val binding = ItemMakeSureItemChildBinding.bind(holder.itemView)
        binding.tvLeft.text = item.textLeft
        // The fallback is color999999 on the left and color333333 on the right. Both colors are
        // set for every row, so a recycled view never keeps an earlier row's color.
        binding.tvLeft.setTextColor(parseColorOrDefault(item.textLeftColor, getColor(R.color.color999999)))

        binding.tvRight.text = item.textRight
        binding.tvRight.setTextColor(parseColorOrDefault(item.textRightColor, getColor(R.color.color333333)))
    }

}
