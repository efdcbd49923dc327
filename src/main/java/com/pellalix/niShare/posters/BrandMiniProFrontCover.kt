/*
 * Builds a brand cover for off-screen snapshots. bindData fills a logo and up to three priced item
 * slots from data.brandItemList, then fixes clBrandMiniCover at 210 by 168 dp, the size
 * PosterMaker measures to. Entry 0 becomes the logo and entries 1 to 3 fill the item slots. A slot
 * without an entry gets empty price text and has its image container and price background hidden.
 * Entries beyond the fourth are ignored.
 */
package com.pellalix.niShare.posters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellalix.viewmodel.business.bean.MaterialBrandMini
import com.evdalin.common.databinding.CellCommonBrandMiniprogramFrontCoverBinding
import app.effect.ViewUtils
import app.util.colors.DimenUtils

class BrandMiniProFrontCover(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsSnapShotView<MaterialBrandMini>(context, attrs, defStyleAttr) {

    private val binding: CellCommonBrandMiniprogramFrontCoverBinding


    init {
        binding = CellCommonBrandMiniprogramFrontCoverBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun bindData(data: MaterialBrandMini) {
        // A null list counts as 0, so no image is loaded and all three item slots are hidden.
        val count = data.brandItemList?.size ?: 0
        // This equals the number of loadImage calls below and is at most 4. For example, 2 entries
        // give 2 (the logo and slot 1), and 6 entries give 4.
        pendingImageSize = if (count > 4) 4 else count

        if (count > 0) {
            loadImage(binding.ivBrandLogo, data.brandItemList!![0].imageUrl)
        }
        if (count > 1) {
            val bannerItem = data.brandItemList!![1]
            loadImage(binding.ivItem1, bannerItem.imageUrl)
            binding.tvItem1Price.text = " " + bannerItem.price
        } else {
            binding.tvItem1Price.text = ""
            ViewUtils.setVisible(binding.ivItem1PriceBg, false)
            ViewUtils.setVisible(binding.containerIvItem1, false)
        }
        if (count > 2) {
            val bannerItem = data.brandItemList!![2]
            loadImage(binding.ivItem2, bannerItem.imageUrl)
            binding.tvItem2Price.text = " " + bannerItem.price
        } else {
            binding.tvItem2Price.text = ""
            ViewUtils.setVisible(binding.ivItem2PriceBg, false)
            ViewUtils.setVisible(binding.containerIvItem2, false)
        }
        if (count > 3) {
            val bannerItem = data.brandItemList!![3]
            loadImage(binding.ivItem3, bannerItem.imageUrl)
            binding.tvItem3Price.text = " " + bannerItem.price
        } else {
            binding.tvItem3Price.text = ""
            ViewUtils.setVisible(binding.ivItem3PriceBg, false)
            ViewUtils.setVisible(binding.containerItem3, false)
        }
        binding.clBrandMiniCover.layoutParams = FrameLayout.LayoutParams(DimenUtils.dp(210), DimenUtils.dp(168))
    }
}
