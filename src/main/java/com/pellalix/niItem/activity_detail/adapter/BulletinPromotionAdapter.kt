/*
 * Binds each ParagraphModel into one bulletin row, showing its tag text, an optional colored
 * ending, an arrow when type is non-empty, and its body text. A single body string goes into a
 * plain TextView, while two or more go into a banner fed by the nested TextBodyAdapter, one page
 * per string. Taps on the whole row and on any banner page both call the listener's showParagraph
 * with that row's model.
 */
package com.pellalix.niItem.activity_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailsBulletinPromotionBinding
import com.pellalix.niitem.databinding.ItemActivityDetailsBulletinPromotionBodyBinding
import com.pellalix.viewmodel.business.api.product.model.ParagraphModel
import com.youth.banner.adapter.BannerAdapter
import app.listener.paragraph.ParagraphCallback as ParagraphListener
import image.loader.niImage
import app.util.colors.ColorResources as ColorUtils

class BulletinPromotionAdapter(val listener: ParagraphListener) :
    BaseQuickAdapter<ParagraphModel, BaseViewHolder>(R.layout.item_activity_details_bulletin_promotion) {

    override fun convert(holder: BaseViewHolder, item: ParagraphModel) {
        val binding = ItemActivityDetailsBulletinPromotionBinding.bind(holder.itemView)
        binding.tvTag.text = item.tagsCharSequence

        // The ending label is hidden when ending is null or empty; its color is only changed when
        // endingColor is also non-empty.
        if (!item.ending.isNullOrEmpty()) {
            binding.tvEnding.visibility = View.VISIBLE
            binding.tvEnding.text = item.ending
            if (!item.endingColor.isNullOrEmpty()) {
                // parseColorOrDefault is given color999999 as the default color.
                binding.tvEnding.setTextColor(
                    ColorUtils.parseColorOrDefault(
                        item.endingColor,
                        ColorUtils.getColor(R.color.color999999)
                    )
                )
            }
        } else {
            binding.tvEnding.visibility = View.GONE
        }

        // Arrow visibility depends on type, not on arrowUrl; an image is loaded only when arrowUrl
        // is non-empty too, which the !! below relies on.
        if (!item.type.isNullOrEmpty()) {
            binding.ivArrow.visibility = View.VISIBLE
            if (!item.arrowUrl.isNullOrEmpty()) {
                niImage {
                    into(binding.ivArrow)
                    load(item.arrowUrl!!)
                }
            }
        } else {
            binding.ivArrow.visibility = View.GONE
        }

        val bodies = item.bodies
        if (!bodies.isNullOrEmpty()) {
            // For example, ["A"] shows "A" in tvBody and hides the banner, while ["A", "B"] hides
            // tvBody and shows a two-page banner.
            if (bodies.size == 1) {
                binding.banner.visibility = View.GONE
                binding.tvBody.visibility = View.VISIBLE
                binding.tvBody.text = bodies[0]
            } else {
                binding.banner.visibility = View.VISIBLE
                binding.tvBody.visibility = View.GONE
                // A new TextBodyAdapter is built on every bind, from that item's bodies.
                binding.banner.setAdapter(TextBodyAdapter(bodies))
                // The page index and data are ignored, so tapping any page opens the whole
                // paragraph.
                binding.banner.setOnBannerListener { _, _ ->
                    listener.showParagraph(item)
                }
            }
        }

        binding.clBulletin.setOnClickListener {
            listener.showParagraph(item)
        }
    }

    /**
     * Turns each string of the list into one banner page holding a single text view.
     */
    class TextBodyAdapter(bodies: List<String>) :
        BannerAdapter<String, BaseViewHolder>(bodies) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val binding = ItemActivityDetailsBulletinPromotionBodyBinding.inflate(
                LayoutInflater.from(parent!!.context), parent, false
            )
            // The page root is given MATCH_PARENT in both directions so each page fills the
            // banner's area.
            return binding.root.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }.run { BaseViewHolder(this) }
        }

        override fun onBindView(
            holder: BaseViewHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            // A null holder leaves the page unbound.
            holder ?: return

            val binding = ItemActivityDetailsBulletinPromotionBodyBinding.bind(holder.itemView)
            binding.tvBody.text = data
        }
    }

}
