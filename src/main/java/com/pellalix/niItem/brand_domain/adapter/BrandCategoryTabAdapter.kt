/*
 * Renders a row of category tabs from BrandVenueFrontCategory items, and the CategoryTabListener
 * holds the selection state. Each bind asks the listener for the selected index, the selected
 * colour and the placeholder icon. A category with a null or empty id shows only the placeholder
 * image instead of its title. Tapping an unselected tab reports its position to the listener and
 * then rebinds every row, so getSelectedIndex must already return the new position when
 * notifyDataSetChanged runs.
 */
package com.pellalix.niItem.brand_domain.adapter

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.ItemBrandCategoryTabBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandVenueFrontCategory
import app.effect.setVisible
import app.util.colors.DimenUtils

class BrandCategoryTabAdapter(private val listener: CategoryTabListener) :
    BaseQuickAdapter<BrandVenueFrontCategory, BaseViewHolder>(R.layout.item_brand_category_tab) {
    override fun convert(holder: BaseViewHolder, item: BrandVenueFrontCategory) {
        ItemBrandCategoryTabBinding.bind(holder.itemView).apply {
            root.setOnClickListener { view -> onTabClick(holder, view) }
            // Selection is decided by comparing the listener's index with the holder's current
            // layout position; the adapter keeps no selected field of its own.
            if (listener.getSelectedIndex() == holder.layoutPosition) {
                root.setBackgroundColor(listener.getSelectedColor())
                // An item without an id is drawn as the placeholder icon only, and its indicator
                // stays hidden even while selected.
                if (item.id.isNullOrEmpty()) {
                    ivHead.setVisible(true)
                    ivHead.setImageResource(listener.getPlaceholderIcon())
                    tvTitle.setVisible(false)
                    viewIndicator.setVisible(false)
                } else {
                    ivHead.setVisible(false)
                    tvTitle.setVisible(true)
                    viewIndicator.setVisible(true)
                }
                // Alpha is reset to 1 here because a recycled holder may still carry the dimmed
                // value from an unselected bind.
                tvTitle.alpha = 1f
            } else {
                root.setBackgroundColor(Color.TRANSPARENT)
                // Unselected titles are dimmed to 70% opacity.
                tvTitle.alpha = .7f
                viewIndicator.setVisible(false)
                if (item.id.isNullOrEmpty()) {
                    ivHead.setVisible(true)
                    ivHead.setImageResource(listener.getPlaceholderIcon())
                    tvTitle.setVisible(false)
                } else {
                    ivHead.setVisible(false)
                    tvTitle.setVisible(true)
                }
            }
            val layoutParams = tvTitle.layoutParams as ConstraintLayout.LayoutParams
            // A null name counts as 0 characters, which falls into the narrow-margin case.
            val nameCharCount = item.name?.length ?: 0
            // Margins depend on name length modulo 3: a 6-character name gets 7dp on each side,
            // while a 4-character name gets 13dp.
            if (nameCharCount % 3 == 0) {
                layoutParams.marginStart = DimenUtils.dp(7)
                layoutParams.marginEnd = DimenUtils.dp(7)
            } else {
                layoutParams.marginStart = DimenUtils.dp(13)
                layoutParams.marginEnd = DimenUtils.dp(13)
            }
            tvTitle.layoutParams = layoutParams
            tvTitle.setText(item.name)
        }
    }

    private fun onTabClick(holder: BaseViewHolder, view: View) {
        // The early return stops a tap on the already selected tab from calling onTabSelected and
        // refreshing the list.
        if (listener.getSelectedIndex() == holder.layoutPosition) return // 点击了已选中的选项, 不作处理
        LogUtil.logMessage("onClicl : [${holder.layoutPosition}]")
        listener.onTabSelected(holder.layoutPosition)
        // A full refresh is needed because both the old and the new selected rows change
        // background, alpha and indicator.
        notifyDataSetChanged()
    }

    /**
     * The host implements these callbacks; selection, colour and icon are read from it each time a
     * row is bound.
     */
    interface CategoryTabListener {
        /**
         * 选中tab
         *
         * @param position tab 索引位置
         */
        fun onTabSelected(position: Int)

        /**
         * 返回选中颜色
         */
        fun getSelectedColor(): Int

        /**
         * 返回选中 Tab 的位置
         */
        fun getSelectedIndex(): Int

        /**
         * 返回占位图标
         */
        fun getPlaceholderIcon(): Int
    }

}
