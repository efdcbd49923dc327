/*
 * RecyclerView adapter built on BaseQuickAdapter that shows one row per string in its data. Each
 * row's width is set from the parent's width when its holder is created. convert ignores the item
 * string and loads the same fixed image into every row's background view. The holder keeps the
 * view binding so convert can reach that view directly.
 */
package com.pellalix.niShare.shareshop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.effect.ImageLoader
import app.util.colors.DimenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.nishare.R
import com.pellalix.nishare.databinding.ItemShareShopBinding

class ShareShopAdapter :
    BaseQuickAdapter<String, ShareShopAdapter.ShareAggregationViewHolder>(R.layout.item_share_shop) {
    override fun convert(holder: ShareAggregationViewHolder, item: String) {
        ImageLoader.loadImage(holder.binding.ivBg, "https://cdn.retail.example/image/retail/20200930233736/retail5f74a64062e36.png")
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShareAggregationViewHolder {
        val binding = ItemShareShopBinding.inflate(LayoutInflater.from(context), parent, false)
        // The as? cast yields null if the root's params are not RecyclerView.LayoutParams; the
        // width line is then skipped and null is assigned back.
        val layoutParams = binding.root.layoutParams as? RecyclerView.LayoutParams
        // item spans the parent width minus a 66dp margin on each side
        layoutParams?.width = parent.width - DimenUtils.dpToPx(66) * 2
        binding.root.layoutParams = layoutParams
        return ShareAggregationViewHolder(binding)
    }

    inner class ShareAggregationViewHolder(val binding: ItemShareShopBinding) :
        BaseViewHolder(binding.root) {

    }
}
