/*
 * Shows one row for each brand activity the listener holds. Each row has a logo, a name, a
 * promotion label, a type icon, a horizontal tag strip and a horizontal goods strip. onCreateView
 * builds both strips and their diffing adapters once per view, and updateView binds the row's
 * VMBrandActivity into them. The listener is the shared state: it supplies the data list, and its
 * isRoleNameB flag switches button labels, commission display, the shelf button and two of the
 * icons. It also receives clicks, countdown binding and disappear events.
 */
package com.pellalix.niItem.common.cell

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.common.adapter.BrandActivityGoodsItemAdapter
import com.pellalix.niItem.common.adapter.ItemActivityTagAdapter
import com.pellalix.niItem.common.diff.ItemActivityTagDiff
import com.pellalix.niItem.common.diff.ItemDiff
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBrandActivityBinding
import com.pellalix.viewmodel.business.model.VMBrandActivity
import com.pellalix.viewmodel.business.model.VMBrandGoods
import com.evdalin.common.view.HorizontalNestChildTouchListener
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration
import app.cell.LegacyViewCell
import image.loader.niImage
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.cart.api.StatusChecks

/**
 * @description: 活动
 */
open class BrandActivityCell constructor(
    context: Context,
    private val listener: BrandActivityListener
) : LegacyViewCell(context), CellExposedInterface, CellMoveStatusInterface {
    /**
     * Visibility is measured in pixels with durations and max count of 1, but onExposed and
     * onAppear do nothing, so only onDisappear has any effect.
     */
    override fun getExposeScope(sectionIndex: Int, rowIndex: Int): ExposeScope = ExposeScope.PX
    override fun exposeDuration(sectionIndex: Int, rowIndex: Int): Long = 1
    override fun stayDuration(sectionIndex: Int, rowIndex: Int): Long = 1
    override fun onExposed(sectionIndex: Int, rowIndex: Int, elapsedTime: Int) {}
    override fun onAppear(exposeScope: ExposeScope?, scrollDirection: ScrollDirection?, sectionIndex: Int, rowIndex: Int) {}
    /**
     * Only a COMPLETE-scope disappearance is forwarded with its row index; any other scope,
     * including null, is dropped.
     */
    override fun onDisappear(exposeScope: ExposeScope?, scrollDirection: ScrollDirection?, sectionIndex: Int, rowIndex: Int) {
        if (ExposeScope.COMPLETE == exposeScope) {
            listener.onDisappear(rowIndex)
        }
    }

    override fun maxExposeCount(sectionIndex: Int, rowIndex: Int): Int = 1
    /**
     * The row count is read live from the listener list, so that list must stay in step with what
     * updateView indexes by rowIndex.
     */
    override fun getRowCount(sectionIndex: Int): Int = listener.brandActivityList.size
    /**
     * A single view type means every row reuses the layout built in onCreateView.
     */
    override fun getViewTypeCount(): Int = 1
    override fun getViewType(sectionIndex: Int, rowIndex: Int): Int = 0
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val cellBrandActivityBinding =
            CellBrandActivityBinding.inflate(LayoutInflater.from(context), parent, false)
        cellBrandActivityBinding.run {
            // The strip's size does not depend on its items, and with no item animator, diff
            // updates apply without animation.
            activityTagList.setHasFixedSize(true)
            activityTagList.layoutManager = LinearLayoutManager(activityTagList.context, LinearLayoutManager.HORIZONTAL, false)
            activityTagList.itemAnimator = null
            // A transparent 4dp divider serves only as spacing between tags.
            activityTagList.addItemDecoration(
                VerticalDividerItemDecoration.Builder(activityTagList.context)
                    .size(DimenUtils.dp(4))
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            // Pass touches on the tag list through to the cell root
            activityTagList.setOnTouchListener { v, event ->
                root.onTouchEvent(event)
            }
            // With a diff callback set, setDiffNewData in updateView rebinds only the tags that
            // changed.
            activityTagList.adapter = ItemActivityTagAdapter().apply { setDiffCallback(ItemActivityTagDiff()) }
            list.setHasFixedSize(true)
            // The goods strip is as tall as the listener's item image size plus 25dp. For example,
            // an image size of 300 with dp(25) at 75 gives 375. The size is read once here, not on
            // every bind.
            list.updateLayoutParams { height = DimenUtils.dp(25) + listener.itemImageSize() }
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.itemAnimator = null
            list.addItemDecoration(
                VerticalDividerItemDecoration.Builder(list.context)
                    .size(DimenUtils.dp(6))
                    .colorResId(android.R.color.transparent)
                    .build()
            )
            list.addOnItemTouchListener(HorizontalNestChildTouchListener(list.context))
            list.adapter = BrandActivityGoodsItemAdapter(listener).apply {
                // The role flag is copied into the diff callback when the view is created, so a
                // later change of isRoleNameB does not reach this view's diffing.
                setDiffCallback(ItemDiff().apply { setRefreshFlag(listener.isRoleNameB) })
                // position indexes the adapter's current data, which updateView replaces on each
                // bind.
                setOnItemClickListener { _, _, position ->
                    listener.onGoodsItemClick(data[position])
                }
            }
        }
        return cellBrandActivityBinding.root
    }

    /**
     * A null view or an empty list returns early, leaving whatever the view showed before.
     */
    override fun updateView(view: View?, sectionIndex: Int, rowIndex: Int, parent: ViewGroup?) {
        if (null == view) {
            return
        }
        val brandActivityList = listener.brandActivityList
        if (brandActivityList.isEmpty()) {
            return
        }
        // bind attaches a binding to the existing root created in onCreateView, without inflating
        // again.
        val cellBrandActivityBinding = CellBrandActivityBinding.bind(view)
        val model = brandActivityList[rowIndex]
        cellBrandActivityBinding.run {
            niImage {
                into(brandLogo)
                load(model.brandLog)
                radius(DimenUtils.dp(1f))
                overrideSize(150)
                sizeMultiplier(1f)
                placeholder(ColorResources.getColor2(R.color.colorE4E4E4))
            }
            brandName.text = model.brandName
            // marketingTag takes priority over coupon. With marketingTag "" and coupon "A", the
            // label shows "A". When both are empty, the text is also cleared so a recycled view
            // keeps no old label.
            if (model.marketingTag.isNotEmpty()) {
                coupon.text = model.marketingTag
                coupon.isVisible = true
            } else if (model.coupon.isEmpty()) {
                coupon.text = ""
                coupon.isVisible = false
            } else {
                coupon.text = model.coupon
                coupon.isVisible = true
            }
            setActivityTypeIcon(type = model.brandStyle, view = activityTypeIcon)
            (activityTagList.adapter as? ItemActivityTagAdapter)?.setDiffNewData(model.tagList.toMutableList())
            (list.adapter as? BrandActivityGoodsItemAdapter)?.let { goodsAdapter ->
                goodsAdapter.setShowCommission(listener.isRoleNameB)
                // Both lists are copied into new mutable lists before they are handed to the
                // adapters.
                goodsAdapter.setDiffNewData(model.goodsList.toMutableList())
            }
            // The role flag picks the forward-button label. The shelf button appears only when
            // isShowExcluded is 1, and its label depends on whether isExcluded is a zero code.
            if (listener.isRoleNameB) {
                brandForwardButton.text = "整场转发"
                if (1 == model.isShowExcluded) {
                    shelvesStatusButton.setOnClickListener { listener.onShelvesStatusClick(model) }
                    shelvesStatusButton.text = if (StatusChecks.isZeroCode(model.isExcluded)) "下架" else "重新上架"
                    shelvesStatusButton.isVisible = true
                } else {
                    shelvesStatusButton.isVisible = false
                }
            } else {
                brandForwardButton.text = "去抢购"
                shelvesStatusButton.isVisible = false
            }
            // The click listener is reset on each bind, so it captures this row's index and model
            // rather than those of an earlier row.
            brandForwardButton.setOnClickListener { listener.startShareActivity(rowIndex, model) }
            // Called on every bind, including rebinds of a recycled view, so the listener gets the
            // same countDown again for a different row.
            listener.onStartConDown(rowIndex, countDown, model)
        }
    }

    /**
     * Types 1 and 2 always show an icon, while 3 and 4 show one only when isRoleNameB is true.
     * Anything else, such as type 3 with the flag false, becomes invisible and still keeps its
     * layout space.
     */
    fun setActivityTypeIcon(type: Int, view: AppCompatImageView) {
        when {
            1 == type -> {
                view.setImageResource(R.drawable.icon_activity_jrzd)
                view.isVisible = true
            }
            2 == type -> {
                view.setImageResource(R.drawable.icon_activity_rx)
                view.isVisible = true
            }
            3 == type
                    && listener.isRoleNameB
            -> {
                view.setImageResource(R.drawable.icon_activity_yjfb)
                view.isVisible = true
            }
            4 == type
                    && listener.isRoleNameB
            -> {
                view.setImageResource(R.drawable.icon_sy_yjjm_old)
                view.isVisible = true
            }
            else -> {
                view.isInvisible = true
            }
        }
    }

    /**
     * The listener supplies the cell's data and role and receives all user actions. The cell keeps
     * no data of its own.
     */
    interface BrandActivityListener {
        val brandActivityList: List<VMBrandActivity>
        val isRoleNameB: Boolean

        fun onBrandItemClick(brandActivity: VMBrandActivity)
        fun onGoodsItemClick(goods: VMBrandGoods)
        fun startShareActivity(position: Int, brandActivity: VMBrandActivity)
        fun onShelvesStatusClick(brandActivity: VMBrandActivity)
        /**
         * The countdown view and model are nullable in this contract, although this cell always
         * passes both.
         */
        fun onStartConDown(position: Int, countDownView: AppCompatTextView?, brandActivity: VMBrandActivity?)
        fun onDisappear(position: Int)
        /**
         * Read only in onCreateView to size the goods strip.
         */
        fun itemImageSize(): Int
    }
}
