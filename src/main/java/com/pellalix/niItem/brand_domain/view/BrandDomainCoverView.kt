/*
 * Builds a fixed-width share card with a logo, a title and info text over one of two background
 * drawables, chosen by purple. bind fills in the card and starts its single logo load.
 */
package com.pellalix.niItem.brand_domain.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.util.colors.DimenUtils
import app.util.colors.applyText
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ViewBrandDomainCoverBinding
import com.evdalin.common.view.BasicShareView

@SuppressLint("ViewConstructor")
class BrandDomainCoverView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasicShareView(context, attrs, defStyleAttr) {

    val binding = ViewBrandDomainCoverBinding.inflate(LayoutInflater.from(context), this, true)

    override fun getOutputWidth(): Int = DimenUtils.dpToPx(300)

    /**
     * Only bind reads this, so set it before calling bind for it to pick the background.
     */
    var purple = true

    fun bind(logoUrl: String, title: String, info: String) {
        binding.ivBg.setImageResource(if (purple) R.drawable.bg_brand_domain_share else R.drawable.bg_brand_domain_share_red)

        // Matches the one loadImage call below, since the logo is the only image this card loads.
        pendingImageSize = 1

        binding.tvTitle.text = title
        binding.tvInfo.applyText(info)

        this.loadImage(binding.ivLogo, logoUrl, radius = DimenUtils.dpToPx(7f))
    }

}
