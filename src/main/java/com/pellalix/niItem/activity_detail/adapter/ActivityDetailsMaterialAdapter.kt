/*
 * Binds material tab rows that show a name, a description, a count and a rounded icon. Tapping a
 * row passes that tab's route to the KeywordListener's onKeywordSelected.
 */
package com.pellalix.niItem.activity_detail.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailsMaterialBinding
import com.pellalix.viewmodel.business.api.product.model.DetailMaterialTabModel
import app.listener.paragraph.KeywordListener
import image.loader.DialogUtil
import app.util.colors.DimenUtils

/**
 * @Description 详情 Material 适配器
 */
class ActivityDetailsMaterialAdapter(val listener: KeywordListener) :
    BaseQuickAdapter<DetailMaterialTabModel, BaseViewHolder>(
        R.layout.item_activity_details_material
    ) {

    override fun convert(holder: BaseViewHolder, item: DetailMaterialTabModel) {
        val binding = ItemActivityDetailsMaterialBinding.bind(holder.itemView)

        binding.tvName.text = item.tabName
        binding.tvContent.text = item.tabDesc
        binding.tvNum.text = item.materialNum

        // The icon loads with a 2dp corner radius.
        DialogUtil.loadImage {
            into(binding.ivImage)
            load(item.icon)
            radius(DimenUtils.dp(2.0f))
        }

        // The click listener is reset on each bind, so a recycled row always reports its current
        // item's route.
        binding.root.setOnClickListener {
            onItemClick(item, it)
        }
    }

    private fun onItemClick(item: DetailMaterialTabModel, view: View) {
        listener.onKeywordSelected(item.route)
    }
}
