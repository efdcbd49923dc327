/*
 * Builds a single-goods cover for off-screen snapshots. bindData loads the item image, writes the
 * price into the bottom text and styles the tag and buy buttons according to model.itemType. It
 * then fixes miniCover at 210 by 168 dp, the size PosterMaker measures to. Types 1 and 2 show the
 * tag with its own text, and the tag and buy button share one colour. Any other type hides the tag
 * and colours the buy button from R.color.colorC82519.
 */
package com.pellalix.niShare.posters

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pellalix.nishare.R
import com.pellalix.viewmodel.business.bean.MaterialItemMini
import com.evdalin.common.databinding.CellCommonGoodsMiniprogramFrontCoverBinding
import app.effect.ViewUtils
import app.util.colors.ColorResources
import app.util.colors.DimenUtils

class GoodsMiniProFrontCover(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsSnapShotView<MaterialItemMini>(context, attrs, defStyleAttr) {

    private val binding: CellCommonGoodsMiniprogramFrontCoverBinding

    init {
        binding = CellCommonGoodsMiniprogramFrontCoverBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }


    fun bindData(model: MaterialItemMini) {
        // Exactly one loadImage call follows, even when imageUrl is null, because a null URL is
        // passed as an empty string.
        pendingImageSize = 1
        val extra: String? = model.imageUrl
        loadImage(binding.itemImage, extra ?: "")
        val price = model.price
        binding.itemBottomText.text = " ¥ $price"
        // INVISIBLE keeps the price layout's space in the cover without drawing it.
        binding.priceLayout.visibility = View.INVISIBLE
        val itemType = model.itemType
        when (itemType) {
            1 -> {
                binding.tagButton.text = "快抢价"
                binding.tagButton.setShapeSolidColor(Color.parseColor("#FF0069"))
                binding.tagButton.setUseShape()
                ViewUtils.setVisibleState(binding.tagButton, true)
                // Without a shape builder, the buy button's colour is left unchanged.
                val shapeBuilder = binding.buyButton.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(Color.parseColor("#FF0069"))
                    shapeBuilder.into(binding.buyButton)
                }
            }
            2 -> {
                binding.tagButton.text = "券后价"
                binding.tagButton.setShapeSolidColor(Color.parseColor("#FF3A93"))
                binding.tagButton.setUseShape()
                ViewUtils.setVisibleState(binding.tagButton, true)
                val shapeBuilder = binding.buyButton.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(Color.parseColor("#FF3A93"))
                    shapeBuilder.into(binding.buyButton)
                }
            }
            else -> {
                ViewUtils.setVisibleState(binding.tagButton, false)
                val shapeBuilder = binding.buyButton.shapeBuilder
                if (shapeBuilder != null) {
                    shapeBuilder.setShapeSolidColor(ColorResources.getColor2(R.color.colorC82519))
                    shapeBuilder.into(binding.buyButton)
                }
            }
        }
        binding.miniCover.layoutParams = FrameLayout.LayoutParams(DimenUtils.dp(210), DimenUtils.dp(168))
    }
}
