/*
 * Binds a list of image source strings to poster items, one image per row, each loaded fit-centre
 * through loadImageWithOptions. Every item view is created narrower than the parent RecyclerView,
 * so a margin of 66dp stays free on both sides.
 */
package com.pellalix.niShare.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.ItemShareAggregationBinding
import app.effect.loadImageWithOptions
import app.util.colors.DimenUtils

class ShareAggregationAdapter :
    BaseQuickAdapter<String, ShareAggregationAdapter.ShareAggregationViewHolder>(R.layout.item_share_aggregation) {
    override fun convert(holder: ShareAggregationViewHolder, item: String) {
        holder.binding.ivPoster.loadImageWithOptions(item, ossWidth = 1400, fitCenter = true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareAggregationViewHolder {
        return ShareAggregationViewHolder(
            ItemShareAggregationBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            ).apply {
                // 左右各留出66dp
                val item = this.root.layoutParams as? RecyclerView.LayoutParams
                // The width is the parent width minus twice dp(66). For example, a 1080 px parent
                // with dp(66) = 198 px gives an item 684 px wide.
                item?.width = parent.width - (DimenUtils.dp(66) * 2)
                this.root.layoutParams = item
            }
        )
    }

    /**
     * Keeps the generated binding so that convert can reach ivPoster.
     */
    inner class ShareAggregationViewHolder(shareBinding: ItemShareAggregationBinding) :
        BaseViewHolder(shareBinding.root) {
        val binding = shareBinding
    }
}
