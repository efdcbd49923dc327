/*
 * Builds a fixed-width share card with a logo, a title, info text and a three-column grid of item
 * cover images, over a background picked by isSuper. bindCovers sets the background and records
 * how many images it will load. It then hands a copy of the cover URLs to an inner adapter, whose
 * rows each load one cover into their root view, and finally loads the logo.
 */
package com.pellalix.niItem.brand_domain.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.colors.DimenUtils
import app.util.colors.applyText
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewBrandDomainCover2Binding
import com.evdalin.common.view.BasicShareView

class BrandDomainCoverView2 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicShareView(context, attrs, defStyleAttr) {

    val binding = ViewBrandDomainCover2Binding.inflate(LayoutInflater.from(context), this, true)

    override fun getOutputWidth(): Int = DimenUtils.dpToPx(300)

    /**
     * Only bindCovers reads this, so set it before calling bindCovers.
     */
    var isSuper = true

    inner class ItemCoverAdapter(
        list: MutableList<String>
    ) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_brand_domain_item_cover, list) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // The cast requires the row layout's root view to be an ImageView, or it throws
            // ClassCastException.
            this@BrandDomainCoverView2.loadImageNoStroke(holder.itemView as ImageView, item)
        }
    }

    fun bindCovers(logoUrl: String, title: String, info: String, itemCovers: List<String>) {
        binding.ivBg.setImageResource(if (isSuper) R.drawable.bg_brand_domain_share_super else R.drawable.bg_brand_domain_share_normal)

        // Counts one image per cover plus one for the logo, so three covers give 4.
        pendingImageSize = itemCovers.size + 1

        binding.covers.layoutManager = GridLayoutManager(context, 3)
        // The adapter gets its own mutable copy, so it does not hold the caller's list.
        binding.covers.adapter = ItemCoverAdapter(mutableListOf<String>().also {
            it.addAll(itemCovers)
        })

        binding.tvTitle.text = title
        binding.tvInfo.applyText(info)

        this.loadImageNoStroke(binding.ivLogo, logoUrl, DimenUtils.dpToPx(6).toFloat())
    }
}
