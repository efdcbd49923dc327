/*
 * Builds a single home-page list cell that shows up to three blocks, all read from
 * `listener.data`: a brand banner with up to three flip-animated product cards, one or two rows of
 * tappable dot tiles, and a carousel of activity banners. `onCreateView` inflates the layout once
 * and fixes the card widths. `updateView` then fills the three blocks in order through
 * `updateBanner`, `updateDots` and `updateBannerAdapter`, and hides any block whose list is empty.
 * The mutable `currentIndex` is shared by the banner refresh, the change button and the banner
 * click, and it survives between updates. Every tap is reported back through `BannerCellListener`.
 */
package com.pellalix.niItem.home_index.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout

import androidx.annotation.Px

import image.loader.DialogUtil
import app.anim.flip.Flip3dAnimation
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import app.core.util.colors.GradientDrawables
import app.shield.cell.ShieldBaseViewCell
import app.home.style.ThemeManager

import com.pellalix.niItem.home_index.adapter.BannerActivityAdapter
import com.pellalix.niItem.home_index.model.HomeBannerItemUIModel
import com.pellalix.niItem.home_index.model.HomeBannerUIModel
import com.pellalix.niItem.home_index.model.HomeDotModel
import com.pellalix.niItem.home_index.model.HomeTopModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeChildBannerBinding
import com.pellalix.niitem.databinding.CellHomeChildBannerItemBinding
import com.pellalix.niitem.databinding.CellHomeDotBinding
import com.pellalix.viewmodel.business.api.marketing.model.BannerItemEntity

class HomeChildBannerCell(
    context: Context,
    val listener: BannerCellListener
) : ShieldBaseViewCell(context) {

    /**
     * Acts both as the data source and as the click sink, so the cell holds no copy of the lists;
     * every update reads the current `data` again.
     */
    interface BannerCellListener {

        val data: HomeTopModel

        /**
         * When this returns true, `updateView` leaves the already-bound view exactly as it is,
         * including any card flip in progress.
         */
        fun dataNotChange(): Boolean

        fun onBannerClick(item: BannerItemEntity)

        fun onBannerBrandOnClick(item: HomeBannerUIModel)

        fun onBannerBrandItemOnClick(item: HomeBannerItemUIModel)

        fun onDotOnClick(item: HomeDotModel)

    }

    /**
     * Index into `bannerList` of the brand now shown; it is never reset when the list shrinks, so
     * every read goes through `getOrNull` to tolerate an out-of-range value.
     */
    private var currentIndex = 0

    /**
     * Zero sections makes the whole cell disappear when all four lists are empty; otherwise there
     * is one section with one row of the single view type below.
     */
    override fun getSectionCount(): Int {
        val data = listener.data
        return if (data.bannerList.isEmpty() && data.dotTopList.isEmpty()
            && data.dotBottomList.isEmpty() && data.bannerItemList.isEmpty()
        ) {
            0
        } else {
            1
        }
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    /**
     * Runs once per inflated view, so only size-independent setup belongs here; all data binding
     * happens in `updateView`.
     */
    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellHomeChildBannerBinding.inflate(LayoutInflater.from(context), parent, false)

        val bottomDrawable = GradientDrawables.niKitGradientDrawable {
            setStartColor(ColorResources.getColor(R.color.colorFFFFFF))
            left = 5f
        }
        binding.item1.vBottom.background = bottomDrawable
        binding.item2.vBottom.background = bottomDrawable
        binding.item3.vBottom.background = bottomDrawable

        // Weight 0 stops the `LinearLayout` from stretching the cards, so each keeps exactly
        // `itemWidth`, which is (`bannerWidth` minus 2×14dp padding minus 2×8dp gaps) / 3; on a
        // 1080 px screen at 3× density that is (1080−84−48)/3 = 316.
        val itemLayout1 = binding.item1.root.layoutParams as? LinearLayout.LayoutParams
        itemLayout1?.apply {
            width = itemWidth
            weight = 0f
            binding.item1.root.layoutParams = this
        }
        val itemLayout2 = binding.item2.root.layoutParams as? LinearLayout.LayoutParams
        itemLayout2?.apply {
            width = itemWidth
            weight = 0f
            binding.item2.root.layoutParams = this
        }
        val itemLayout3 = binding.item3.root.layoutParams as? LinearLayout.LayoutParams
        itemLayout3?.apply {
            width = itemWidth
            weight = 0f
            binding.item3.root.layoutParams = this
        }

        // The adapter is created here with the listener and is later fetched back by a cast in
        // `updateBannerAdapter`, so replacing it with another type would silently stop data
        // updates.
        binding.bannerActivity.apply {
            setLoopTime(4000)
            setAdapter(BannerActivityAdapter(listener))
        }
        return binding.root
    }


    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        if (view == null) {
            return
        }

        if (listener.dataNotChange()) {
            return
        }

        val data = listener.data
        // Binding to the existing view instead of inflating again keeps the adapter and sizes that
        // `onCreateView` set up.
        val binding = CellHomeChildBannerBinding.bind(view)
        val bannerList = data.bannerList
        updateBanner(binding, bannerList)
        val dotTopList = data.dotTopList
        val dotBottomList = data.dotBottomList
        updateDots(binding, dotTopList, dotBottomList)
        val bannerItemList = data.bannerItemList
        updateBannerAdapter(binding, bannerItemList)
    }

    // 根据宽高的比例调整，宽度是375的比例
    private val bannerWidth = DimenUtils.screenWidth()
    /**
     * Height keeps a 375:245 ratio to the full screen width; for example, 1080 px wide gives
     * 1080×245/375 = 705 after integer division. Both fields must stay declared above `itemWidth`,
     * because property initializers run in source order and `itemWidth` reads `bannerWidth`.
     */
    private val bannerHeight = DimenUtils.screenWidth() * 245 / 375

    /**
     * Banner
     */
    private fun updateBanner(
        binding: CellHomeChildBannerBinding,
        list: List<HomeBannerUIModel>
    ) {
        if (list.isEmpty()) {
            binding.clBanner.visibility = View.GONE
            return
        }

        // A stale `currentIndex` past the end of the list ends the update here, before sizes,
        // images, cards or listeners are bound.
        val brandModel = list.getOrNull(currentIndex) ?: run {
            binding.clBanner.visibility = View.VISIBLE
            return
        }

        val layoutParams = binding.clBanner.layoutParams
        layoutParams.width = bannerWidth
        layoutParams.height = bannerHeight
        binding.clBanner.layoutParams = layoutParams

        val itemList = brandModel.itemUIList

        // Looks up `currentIndex` at click time, so after the change button has advanced it, the
        // click reports the brand now shown rather than the one bound here.
        binding.clBanner.setOnClickListener {
            listener.onBannerBrandOnClick(list.getOrNull(currentIndex) ?: brandModel)
        }

        DialogUtil.niImage {
            into(binding.ivBg)
            load(brandModel.bgUrl)
            duration(700)
        }

        // With a single brand there is nothing to cycle to; `INVISIBLE` rather than `GONE` keeps
        // the button's space in the layout.
        if (1 == list.size) {
            binding.tvChange.visibility = View.INVISIBLE
        } else {
            binding.tvChange.setOnClickListener {
                // Wraps around the list: with 3 brands, index 2 plus 1 gives 3, which is greater
                // than 2, so the index returns to 0.
                val plus = currentIndex + 1
                if (plus > list.size - 1) {
                    currentIndex = 0
                } else {
                    currentIndex = plus
                }
                // DIY 动画
                val model1 = list.getOrNull(currentIndex)
                model1?.let { m ->
                    DialogUtil.niImage {
                        into(binding.ivBg)
                        load(m.bgUrl)
                        duration(700)
                    }
                }
                val itemUIList1 = model1?.itemUIList ?: emptyList()
                // Each card first flips out to edge-on, swaps in the new brand's data inside the
                // end callback, then flips back in; only slots that have an item in the new
                // brand's list are animated and rebound.
                itemUIList1.getOrNull(0)?.let { model ->
                    val layout = binding.item1.root
                    // 第一个：翻出后换数据再翻入
                    val scaleAnimationIn = createExitAnimation(layout) {
                        binding.item1.adapterCartView(model)
                        layout.startAnimation(createEnterAnimation(layout))
                    }
                    layout.startAnimation(scaleAnimationIn)
                }
                itemUIList1.getOrNull(1)?.let { model ->
                    val layout = binding.item2.root
                    // 第二个：翻出后换数据再翻入
                    val scaleAnimationIn = createExitAnimation(layout) {
                        binding.item2.adapterCartView(model)
                        layout.startAnimation(createEnterAnimation(layout))
                    }
                    layout.startAnimation(scaleAnimationIn)
                }
                itemUIList1.getOrNull(2)?.let { model ->
                    val layout = binding.item3.root
                    // 第三个：翻出后换数据再翻入
                    val scaleAnimationIn = createExitAnimation(layout) {
                        binding.item3.adapterCartView(model)
                        layout.startAnimation(createEnterAnimation(layout))
                    }
                    layout.startAnimation(scaleAnimationIn)
                }
            }
            binding.tvChange.visibility = View.VISIBLE
        }

        // Empty slots become `INVISIBLE`, not `GONE`, so the margins computed below still place
        // the visible cards correctly.
        itemList.getOrNull(0)?.let {
            binding.item1.adapterCartView(it)
            binding.item1.root.visibility = View.VISIBLE
        } ?: run { binding.item1.root.visibility = View.INVISIBLE }
        itemList.getOrNull(1)?.let {
            binding.item2.adapterCartView(it)
            binding.item2.root.visibility = View.VISIBLE
        } ?: run { binding.item2.root.visibility = View.INVISIBLE }
        itemList.getOrNull(2)?.let {
            binding.item3.adapterCartView(it)
            binding.item3.root.visibility = View.VISIBLE
        } ?: run { binding.item3.root.visibility = View.INVISIBLE }

        // Spacing depends on the card count, while each card keeps the fixed `itemWidth` set in
        // `onCreateView`.
        val itemSize = itemList.size
        if (1 == itemSize) {
            // 只有一个，水平居中
            binding.llItem.setPadding(0, 0, 0, 0)
            // Centres the one card; with a 1080 px banner and 316 px card, the start margin is
            // (1080−316)/2 = 382.
            val margin = (bannerWidth - itemWidth) / 2
            val layout1 = binding.item1.root.layoutParams as? LinearLayout.LayoutParams
            layout1?.setMarginStart(margin)
            binding.item1.root.layoutParams = layout1
        } else if (2 == itemList.size) {
            // 两个，水平均分间隔
            binding.llItem.setPadding(0, 0, 0, 0)
            // Splits the leftover width into three equal gaps: (1080−2×316)/3 = 149 after integer
            // division, applied before each card, which leaves the third gap after the last card.
            val margin = (bannerWidth - itemWidth * 2) / 3
            val layout1 = binding.item1.root.layoutParams as? LinearLayout.LayoutParams
            layout1?.setMarginStart(margin)
            binding.item1.root.layoutParams = layout1
            val layout2 = binding.item2.root.layoutParams as? LinearLayout.LayoutParams
            layout2?.setMarginStart(margin)
            binding.item2.root.layoutParams = layout2
        } else {
            // 三个
            binding.llItem.setPadding(DimenUtils.dp(14), 0, DimenUtils.dp(14), 0)
            val margin = DimenUtils.dp(8)
            val layout1 = binding.item1.root.layoutParams as? LinearLayout.LayoutParams
            layout1?.setMarginStart(DimenUtils.dp(0))
            binding.item1.root.layoutParams = layout1
            val layout2 = binding.item2.root.layoutParams as? LinearLayout.LayoutParams
            layout2?.setMarginStart(margin)
            binding.item2.root.layoutParams = layout2
            val layout3 = binding.item3.root.layoutParams as? LinearLayout.LayoutParams
            layout3?.setMarginStart(margin)
            binding.item3.root.layoutParams = layout3
        }

        binding.clBanner.visibility = View.VISIBLE
    }

    /**
     * 圆点
     */
    private val dotWidthLarge = ((DimenUtils.screenWidth() - DimenUtils.dp(12) - DimenUtils.dp(14) * 5) / 5.5).toInt()
    /**
     * Large tiles fit 5.5 across the screen and small ones exactly 5; at 1080 px and 3× density,
     * (1080−36−210) = 834 gives 151 and 166.
     */
    private val dotWidthSmall = ((DimenUtils.screenWidth() - DimenUtils.dp(12) - DimenUtils.dp(14) * 5) / 5.0).toInt()
    private fun updateDots(
        binding: CellHomeChildBannerBinding,
        topList: List<HomeDotModel>,
        bottomList: List<HomeDotModel>
    ) {
        if (topList.isEmpty() && bottomList.isEmpty()) {
            binding.hScrollview.visibility = View.GONE
            binding.dotBg.visibility = View.GONE
            return
        }
        // Rows are rebuilt from scratch on each update, so old dot views must be removed first or
        // they would pile up.
        val llDot = binding.llDot
        llDot.removeAllViews()

        // 每个圆点的宽度
        val itemWidth = if (topList.size.coerceAtLeast(bottomList.size) > 5) {
            dotWidthLarge
        } else {
            dotWidthSmall
        }

        if (topList.isEmpty() && bottomList.isEmpty()) {
            binding.flDotCorner.visibility = View.INVISIBLE
            binding.dotBg.visibility = View.INVISIBLE
        } else {
            binding.flDotCorner.visibility = View.VISIBLE
            binding.dotBg.visibility = View.VISIBLE
        }

        // 分别添加上下两行圆点
        if (topList.isNotEmpty()) {
            val topLayout = createDotRow(topList, itemWidth)
            llDot.addView(topLayout)
        }
        if (bottomList.isNotEmpty()) {
            // Only the bottom row gets the 12dp top margin, so a lone bottom row sits 12dp below
            // the top of `llDot`.
            val bottomLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DimenUtils.dp(12)
            }
            val row = createDotRow(bottomList, itemWidth)
            llDot.addView(row, bottomLayoutParams)
        }
        binding.hScrollview.visibility = View.VISIBLE

        // If there is no current style, neither background nor corner is restyled and they keep
        // whatever look the layout gives them.
        ThemeManager.getCurrentStyle()?.applyDotStyle(binding.dotBg, binding.flDotCorner)
    }

    private fun createDotRow(list: List<HomeDotModel>, itemWidth: Int): LinearLayout {
        val itemSize = list.size
        // For five or fewer tiles, the start margin spreads the leftover width into `itemSize`+1
        // gaps; for example, 4 tiles of 166 px give (1080−664)/5 = 83. `itemWidth` follows the
        // longer of the two lists, so a short row beside a long one uses the narrower large width.
        val margin = if (itemSize > 5) {
            0
        } else {
            (DimenUtils.screenWidth() - itemWidth * itemSize) / (1 + itemSize)
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        // Rows with more than five tiles use fixed margins instead: 12dp before the first tile,
        // 14dp between tiles and 12dp after the last, so the row is wider than the screen and
        // scrolls.
        list.forEachIndexed { index, model ->
            if (itemSize > 5) {
                if (0 == index) {
                    val addView = createDotView(itemWidth, DimenUtils.dp(12), DimenUtils.dp(14), model)
                    layout.addView(addView.root)
                } else if (itemSize - 1 == index) {
                    val addView = createDotView(itemWidth, DimenUtils.dp(0), DimenUtils.dp(12), model)
                    layout.addView(addView.root)
                } else {
                    val addView = createDotView(itemWidth, DimenUtils.dp(0), DimenUtils.dp(14), model)
                    layout.addView(addView.root)
                }
            } else {
                val addView = createDotView(itemWidth, margin, 0, model)
                layout.addView(addView.root)
            }
        }
        return layout
    }

    private fun createDotView(
        @Px dotWidth: Int,
        @Px leftMargin: Int,
        @Px rightMargin: Int,
        model: HomeDotModel
    ): CellHomeDotBinding {
        // Inflated without a parent, so no layout params come from XML; they are built below and
        // set on `clDot`.
        val dotBinding = CellHomeDotBinding.inflate(LayoutInflater.from(context))
        // 宽度和左右间隔
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            width = dotWidth
            setMarginStart(leftMargin)
            setMarginEnd(rightMargin)
        }
        dotBinding.clDot.layoutParams = layoutParams

        DialogUtil.niImage {
            into(dotBinding.ivType)
            load(model.typeImageUrl)
            duration(300)
        }

        // An empty tag URL hides the tag slot without loading anything; the slot keeps its space
        // because it uses `INVISIBLE`.
        if (model.tagImageUrl.isEmpty()) {
            dotBinding.ivTag.visibility = View.INVISIBLE
        } else {
            DialogUtil.niImage {
                into(dotBinding.ivTag)
                load(model.tagImageUrl)
                duration(200)
            }
            dotBinding.ivTag.visibility = View.VISIBLE
        }

        dotBinding.tvType.setText(model.typeText)
        ThemeManager.getCurrentStyle()?.applyTypeStyle(dotBinding.tvType)

        // Each tile captures its own `model`, so taps report the tile's data even after the row is
        // rebuilt.
        dotBinding.root.setOnClickListener {
            listener.onDotOnClick(model)
        }
        return dotBinding
    }

    /**
     * 活动 Banner
     */
    private fun updateBannerAdapter(
        binding: CellHomeChildBannerBinding,
        list: List<BannerItemEntity>
    ) {
        if (list.isEmpty()) {
            binding.clActivityBanner.visibility = View.GONE
            return
        }
        // A null cast result skips `setDatas`, but the block is still made visible.
        val adapter = binding.bannerActivity.adapter as? BannerActivityAdapter
        adapter?.setDatas(list)
        binding.clActivityBanner.visibility = View.VISIBLE
    }

    private fun CellHomeChildBannerItemBinding.adapterCartView(itemModel: HomeBannerItemUIModel) {
        val tagText = itemModel.tagText
        val brandLogoUrl = itemModel.brandLogoUrl
        // If either the tag text or the brand logo is missing, the card shows only the
        // `background` image; the full card with the rounded product image, circular logo and tag
        // is used only when both are present.
        if (tagText.isEmpty() || brandLogoUrl.isEmpty()) {
            background.visibility = View.VISIBLE
            DialogUtil.niImage {
                into(background)
                load(itemModel.itemUrl)
                duration(300)
            }
        } else {
            background.visibility = View.GONE
            DialogUtil.niImage {
                into(itemImage)
                load(itemModel.itemUrl)
                cornerLeft(DimenUtils.dpFloat(5f))
                cornerRight(DimenUtils.dpFloat(5f))
                duration(300)
            }
            DialogUtil.niImage {
                into(brandLogo)
                load(itemModel.brandLogoUrl)
                borderWidth(DimenUtils.dpFloat(2f))
                circle(true)
                duration(200)
            }
            this.tagText.text = itemModel.tagText
        }
        // Set again on every bind, so after a flip the click reports the newly shown item.
        root.setOnClickListener {
            listener.onBannerBrandItemOnClick(itemModel)
        }
    }

    /**
     * 创建翻出动画
     */
    private fun createExitAnimation(layout: View, function: (View) -> Unit): Animation {
        // Reads the size at call time, which is on a button click after layout, so the pivot is
        // the card's real centre rather than 0.
        val centerX = layout.width / 2f
        val centerY = layout.height / 2f
        // 起始角度0度，结束角度90度
        val animation = Flip3dAnimation(context, 0f, 90f, centerX, centerY, 0f, true)
        // `fillAfter` holds the card at the 90° edge-on pose until the enter animation replaces
        // it, so the data swap is never seen face-on.
        animation.duration = 250 // 动画时长（每个阶段250ms）
        animation.fillAfter = true // 保持动画结束状态
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Chaining here, instead of starting both animations together, guarantees the content
            // changes only after the card has turned fully away.
            override fun onAnimationEnd(animation: Animation?) {
                function.invoke(layout)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return animation
    }

    /**
     * 创建翻入动画
     */
    private fun createEnterAnimation(layout: View): Animation {
        val centerX = layout.width / 2f
        val centerY = layout.height / 2f
        // 起始角度270度，结束角度360度
        val animation = Flip3dAnimation(context, 270f, 360f, centerX, centerY, 0f, true)
        // Turning from 270° to 360° continues the same rotation from edge-on back to face-on, so a
        // full change takes 250 + 250 = 500 ms per card.
        animation.duration = 250 // 动画时长（每个阶段250ms）
        animation.fillAfter = true // 保持动画结束状态
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        return animation
    }

    // 第二张图与第一张间距8
    private val itemWidth = (bannerWidth - DimenUtils.dp(14) * 2 - DimenUtils.dp(8) * 2) / 3

}
