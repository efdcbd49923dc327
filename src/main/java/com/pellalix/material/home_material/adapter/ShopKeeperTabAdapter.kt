/*
 * Binds a horizontal row of material tabs and styles them by selection. The base adapter supplies
 * getSelectedPosition, and each bind compares it with the holder's layout position. The selected
 * tab gets a red fill and white text; every other tab gets a white fill and dark text. The first
 * tab also gets a 10dp leading margin.
 */
package com.pellalix.material.home_material.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.databinding.ItemGroupMaterialChannelBinding
import com.pellalix.viewmodel.business.api.content.model.MaterialTabModel
import app.util.colors.dp
import app.util.colors.getColor2

class ShopKeeperTabAdapter : BaseMaterialTabAdapter<MaterialTabModel, BaseViewHolder>(R.layout.item_group_material_channel) {

    override fun convert(holder: BaseViewHolder, item: MaterialTabModel) {
        val binding = ItemGroupMaterialChannelBinding.bind(holder.itemView)
        val params = binding.tvChannel.layoutParams
        // Margins change only when the label's params are RecyclerView.LayoutParams; for any other
        // type the layout is left as it is.
        if (params is RecyclerView.LayoutParams) {
            // Resetting to 0 for non-first rows matters because views are recycled and one may
            // have been the first row before.
            params.marginStart = if (holder.layoutPosition == 0) 10.dp else 0
            params.topMargin = 10.dp
            binding.tvChannel.layoutParams = params
        }

        // highlight the selected tab
        if (getSelectedPosition() == holder.layoutPosition) {
            // Both branches set the fill, the shape, and the text colour together, so a recycled
            // tab never mixes old and new highlight styles.
            binding.tvChannel.setShapeSolidColor(getColor2(R.color.colorFF0F27))
            binding.tvChannel.setUseShape()
            binding.tvChannel.setTextColor(getColor2(R.color.colorFFFFFF))
        } else {
            binding.tvChannel.setShapeSolidColor(getColor2(R.color.colorFFFFFF))
            binding.tvChannel.setUseShape()
            binding.tvChannel.setTextColor(getColor2(R.color.color333333))
        }
        binding.tvChannel.text = item.tabName
    }
}
