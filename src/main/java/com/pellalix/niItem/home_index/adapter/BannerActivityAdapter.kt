/*
 * Adapter for a youth Banner that inflates one image page per BannerItemEntity, loads its imageUrl
 * and forwards taps with that entity to the cell's listener.
 */
package com.pellalix.niItem.home_index.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.effect.load
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.home_index.cell.HomeChildBannerCell
import com.pellalix.niitem.databinding.ItemBannerActivityBinding
import com.pellalix.viewmodel.business.api.marketing.model.BannerItemEntity
import com.youth.banner.adapter.BannerAdapter

/** 首页品牌广告轮播：每页一张图，点击交给 cell 的回调 */
class BannerActivityAdapter(private val listener: HomeChildBannerCell.BannerCellListener) :
    BannerAdapter<BannerItemEntity, BaseViewHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        // Inflates with the parent's context and attachToParent false, leaving it to the banner to
        // add the page.
        return BaseViewHolder(ItemBannerActivityBinding.inflate(LayoutInflater.from(parent?.context), parent, false).root)
    }

    override fun onBindView(holder: BaseViewHolder?, data: BannerItemEntity?, position: Int, size: Int) {
        // A null holder or null data leaves the page unbound and without a click listener.
        holder ?: return
        data ?: return
        val binding = ItemBannerActivityBinding.bind(holder.itemView)
        binding.ivImage.load(data.imageUrl)
        // The listener is set again on every bind, so a recycled page reports the entity it now
        // shows.
        binding.ivImage.setOnClickListener { listener.onBannerClick(data) }
    }
}
