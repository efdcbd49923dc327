/*
 * Lists WelfareListModel rows. Each row has an icon and shows either a plain welfare text or, when
 * both text and gmvText are present, a looping banner of the two tips. Tapping the banner passes
 * the item's alertData to clickBanner. Because each bound row starts its own loop, the owning
 * agent uses LoopListener to start, stop or destroy the banners of the rows now visible.
 */
package com.pellalix.niItem.brand_detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niItem.brand_detail.agent.ActivityDetailDescriptionAgent
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemActivityDetailWelfareBinding
import com.pellalix.niitem.databinding.ItemActivityDetailWelfareTipBinding
import com.pellalix.viewmodel.business.model.WelfareListAlertDataModel
import com.pellalix.viewmodel.business.model.WelfareListModel
import com.youth.banner.adapter.BannerAdapter
import app.effect.loadImageWithOptions
import app.effect.setVisible
import app.util.colors.ColorResources
import app.util.colors.clearDrawable as resetEndDrawable
import app.util.colors.setDrawableRight as setEndDrawable

class ActivityDetailsWelfareAdapter(
    val clickBanner: (alertDataModel: WelfareListAlertDataModel) -> Unit
) :
    BaseQuickAdapter<WelfareListModel, BaseViewHolder>(R.layout.item_activity_detail_welfare),
    ActivityDetailDescriptionAgent.LoopListener {

    override fun convert(holder: BaseViewHolder, item: WelfareListModel) {
        val viewBinding = ItemActivityDetailWelfareBinding.bind(holder.itemView)
        viewBinding.ivIcon.loadImageWithOptions(item.startImage, fitCenter = true)

        val galmText = item.gmvText ?: ""
        val text = item.text ?: ""
        // Example: text "A" and gmvText "B" give a banner cycling "A" then "B". If only one is
        // non-empty, or both are null, the plain view shows text first, else gmvText, which may be
        // empty.
        if (galmText.isNotEmpty() && text.isNotEmpty()) {
            viewBinding.ivArrow.setVisible(true)
            viewBinding.viewTip.setVisible(true)
            viewBinding.tvWelfare.setVisible(false)

            // Swiping is turned off, so the tips change only through the banner's own loop.
            viewBinding.viewTip.setUserInputEnabled(false)
            val adapter = TipAdapter(
                arrayListOf(text, galmText), item.textColor ?: ""
            )
            viewBinding.viewTip.setAdapter(adapter)
            viewBinding.viewTip.setOnBannerListener { _, _ ->
                val alertData = item.alertData
                if (alertData != null) {
                    clickBanner(alertData)
                }
            }
            // A fresh TipAdapter is set and its loop started on every bind, so rebinding a
            // recycled row replaces the old tips.
            viewBinding.viewTip.start()
        } else {
            viewBinding.tvWelfare.text = if (text.isNotEmpty()) {
                text
            } else {
                galmText
            }
            viewBinding.ivArrow.setVisible(false)
            viewBinding.viewTip.setVisible(false)
            viewBinding.tvWelfare.setVisible(true)
        }

        // The colour and the end arrow are applied in both branches, even when tvWelfare is hidden
        // behind the banner.
        viewBinding.tvWelfare.setTextColor(
            ColorResources.parseColorOrDefault(
                item.textColor
            )
        )
        // The jiant arrow marks rows that carry alertData, the same condition the banner click
        // checks before calling clickBanner.
        if (item.alertData == null) {
            viewBinding.tvWelfare.resetEndDrawable()
        } else {
            viewBinding.tvWelfare.setEndDrawable(R.drawable.jiant)
        }
    }

    /**
     * destroy takes priority over start: (true, true) destroys the loops, (true, false) starts
     * them and (false, false) stops them.
     */
    override fun onLoopStateChange(start: Boolean, destroy: Boolean) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            // findFirstVisibleItemPosition returns -1 when nothing is visible, and this range
            // check skips that case as well as any reversed pair.
            if (firstVisibleItem in 0..lastVisibleItem) {
                // Start, stop or destroy the tip banners of the visible items
                for (index in firstVisibleItem ..  lastVisibleItem) {
                    // Positions with no attached view give null and are skipped; rows whose tip
                    // view is GONE have no banner to drive.
                    layoutManager.findViewByPosition(index)?.let {
                        val viewBinding = ItemActivityDetailWelfareBinding.bind(it)
                        if (viewBinding.viewTip.visibility != View.GONE) {
                            if (destroy) {
                                viewBinding.viewTip.destroy()
                            } else if (start) {
                                viewBinding.viewTip.start()
                            } else {
                                viewBinding.viewTip.stop()
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Banner adapter for the two tip strings. Every page uses the same colour string, parsed by
     * ColorResources.parseColorOrDefault, which gets an empty string when the item had no
     * textColor.
     */
    class TipAdapter(data: List<String>, val colorStr: String) :
        BannerAdapter<String, BaseViewHolder>(data) {

        override fun onBindView(
            holder: BaseViewHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            if (holder == null) {
                return
            }
            val viewBinding = ItemActivityDetailWelfareTipBinding.bind(holder.itemView)

            viewBinding.tvContent.text = data ?: ""
            viewBinding.tvContent.setTextColor(ColorResources.parseColorOrDefault(colorStr))
        }

        /**
         * Inflates with attachToRoot false because the banner's pager attaches the page view
         * itself.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val viewBinding = ItemActivityDetailWelfareTipBinding.inflate(
                LayoutInflater.from(parent!!.context),
                parent,
                false
            )
            return BaseViewHolder(viewBinding.root)
        }

    }
}
