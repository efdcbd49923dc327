/*
 * Binds each KingModel to a grid cell by loading its imageUrl into the image view and putting its
 * name in the text view, with no click handling here.
 */
package com.pellalix.niItem.home.adapter

import app.effect.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemKingKongBinding
import com.pellalix.viewmodel.business.model.KingModel

class ItemKingKongAdapter : BaseQuickAdapter<KingModel, BaseViewHolder>(
    R.layout.item_king_kong
) {
    override fun convert(holder: BaseViewHolder, item: KingModel) {
        val binding = ItemKingKongBinding.bind(holder.itemView)
        binding.ivImage.load(item.imageUrl)
        binding.tvText.text = item.name
    }
}
