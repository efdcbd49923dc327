/*
 * Banner adapter that shows search keywords as scrolling pages, inflating one item layout per page
 * and writing each entry's keyword into its text view.
 */
package com.pellalix.niItem.home_index.agent

import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemHomeSearchBinding
import com.pellalix.viewmodel.business.api.marketing.model.HomeSearchKeyWordEntity
import com.youth.banner.adapter.BannerAdapter

class SearchMarqueeAdapter : BannerAdapter<HomeSearchKeyWordEntity, BaseViewHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        val binding = ItemHomeSearchBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        // The holder wraps the inflated root so that binding can find tv_content by id.
        return BaseViewHolder(binding.root)
    }

    override fun onBindView(
        holder: BaseViewHolder?,
        data: HomeSearchKeyWordEntity?,
        position: Int,
        size: Int
    ) {
        // A null holder is skipped, and a null entry or keyword shows empty text.
        if (holder == null) return
        holder.setText(R.id.tv_content, data?.keyWord ?: "")
    }

}
