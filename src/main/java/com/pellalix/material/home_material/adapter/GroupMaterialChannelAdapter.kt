/*
 * Binds material channel tabs. Each row shows the channel name, and the row whose layout position
 * matches the stored selection gets a filled highlight shape and white text.
 */
package com.pellalix.material.home_material.adapter

import androidx.recyclerview.widget.RecyclerView

import app.util.colors.ColorResources
import app.util.colors.DimenUtils

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.material.R
import com.pellalix.material.databinding.ItemGroupMaterialChannelBinding
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialListEntity

class GroupMaterialChannelAdapter :
  BaseMaterialTabAdapter<GroupMaterialListEntity, BaseViewHolder>(
    R.layout.item_group_material_channel
  ) {

  override fun convert(holder: BaseViewHolder, item: GroupMaterialListEntity) {
    val binding = ItemGroupMaterialChannelBinding.bind(holder.itemView)
    // Only the first row gets a 10dp start margin and other rows are reset to 0 for recycled
    // views. If the cast fails, the margin is left untouched.
    val layoutParams = binding.tvChannel.layoutParams as? RecyclerView.LayoutParams
    layoutParams?.run {
      marginStart = if (holder.layoutPosition == 0) {
        DimenUtils.dpToPx(10)
      } else {
        0
      }
      binding.tvChannel.layoutParams = this
    }
    // Both branches set the fill colour, setUseShape and the text colour, so a recycled tab never
    // keeps the other state.
    if (getSelectedPosition() == holder.layoutPosition) {
      binding.tvChannel.setShapeSolidColor(ColorResources.getColor(R.color.colorFF0F27))
      binding.tvChannel.setUseShape()
      binding.tvChannel.setTextColor(ColorResources.getColor(R.color.colorFFFFFF))
    } else {
      binding.tvChannel.setShapeSolidColor(ColorResources.getColor(R.color.colorFFFFFF))
      binding.tvChannel.setUseShape()
      binding.tvChannel.setTextColor(ColorResources.getColor(R.color.color333333))
    }
    binding.tvChannel.text = item.materialChannelName ?: ""
  }

  companion object ChannelCompanion
}
