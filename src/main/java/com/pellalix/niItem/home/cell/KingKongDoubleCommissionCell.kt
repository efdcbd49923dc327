/*
 * Renders a home-screen row of up to four brand cards from the listener's double-commission data.
 * When the list holds more than four entries and the listener allows animation, it rotates the
 * cards through the list with a flip effect. The listener is the only data source:
 * getSectionCount, onCreateView and updateView each re-read it, so the row hides itself when the
 * list is null or empty. onCreateView builds the cards once, taking entries from the shared
 * cycleIndex. Each later updateView call flips every card out, rebinds it with the next entry from
 * the same cursor, then flips it back in.
 */
package com.pellalix.niItem.home.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import app.anim.flip.Flip3dAnimation
import app.cell.LegacyViewCell
import app.effect.load
import app.effect.loadImage
import app.home.style.ThemeManager
import app.util.colors.DimenUtils
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niitem.databinding.CellDoubleCommissionItemBinding
import com.pellalix.niitem.databinding.CellKingKongDoubleCommissionBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.IndexDoubleCommissionActivityListModel
import com.pellalix.viewmodel.business.model.IndexDoubleCommissionResultModel

/**
 * The cell keeps one mutable cursor, cycleIndex, shared by the initial build and every flip
 * callback, so card contents continue from where the previous pass stopped rather than restarting
 * at the first entry.
 */
class KingKongDoubleCommissionCell(
    context: Context,
    val listener: CellListener
) : LegacyViewCell(context),
    CellExposedInterface, CellMoveStatusInterface {
    // 轮播索引
    private var cycleIndex = 0

    /**
     * All data and click handling come from the host through this interface; the cell stores no
     * copy of the result model.
     */
    interface CellListener {

        fun showAnimation(): Boolean

        fun onAppear()

        fun onDisappear()


        /**
         * Read again on every call, so a value that changes between calls is picked up by the next
         * count, build or update.
         */
        fun getDoubleCommissionData(): IndexDoubleCommissionResultModel?

        fun onCardViewOnclick(data: IndexDoubleCommissionActivityListModel)

        /**
         * Receives whatever getDoubleCommissionData returns at click time, which may be null.
         */
        fun onBackgroundOnClick(data: IndexDoubleCommissionResultModel?)
    }

    override fun getSectionCount(): Int {
        // Returns 0 for null data or an empty list, which hides the cell and keeps nextModel from
        // indexing an empty list.
        return if((listener.getDoubleCommissionData()?.list ?: listOf()).isNotEmpty()) 1 else 0
    }

    override fun onCreateView(
        parent: ViewGroup?,
        viewType: Int
    ): View {
        val view = CellKingKongDoubleCommissionBinding.inflate(LayoutInflater.from(context), parent, false)

        val list = listener.getDoubleCommissionData()?.list ?: listOf()

        val deviceWidth = DimenUtils.getScreenWidth()
        // 整个Cell宽高
        val w2 = deviceWidth
        val h2 = DimenUtils.getScreenWidth() * 570 / 1125

        // item 总宽高
        val width = 76
        val height = 104
        // 最终设置的宽高
        val width2 = (w2 - 26.scaleDp() * 2 - 6.scaleDp() * 3) / 4
        val height2 = width2 * height / width

        // 保存创建的view
        val childViews = mutableListOf<View>()

        // Caps the card count at four; with six entries the loop consumes entries 0 to 3 and
        // leaves cycleIndex at 4 for the first flip.
        val size = if(list.size < 4) list.size else 4 // 最多显示4个
        for (i in 0 until size) {
            val model = nextModel(list = list)
            // 自定义Item 子项
            val itemView = CellDoubleCommissionItemBinding.inflate(LayoutInflater.from(context), parent, false)
            // item 宽高 重新赋值
            itemView.flTopRoot.apply {
                val params = layoutParams
                // The top area gets fixed scaled sizes independent of width2, which only sizes the
                // whole card.
                params.width = width.scaleDp() // 76 dp
                params.height = 69.scaleDp() // 69 dp
                layoutParams = params
            }
            // 分类名 宽高
            itemView.tvCategoryName.apply {
                val params = layoutParams
                params.width = 60.scaleDp()
                params.height = 16.scaleDp()
                layoutParams = params
            }
            // logo 宽高
            itemView.ivBrandLogo.apply {
                val params = layoutParams
                params.width = 60.scaleDp()
                params.height = 60.scaleDp()
                layoutParams = params
            }

            // 赋值分类名
            itemView.tvCategoryName.text = model.categoryName?: ""
            // 赋值品牌logo
            itemView.ivBrandLogo.loadImage(model.brandLogo?: "")
            // 赋值品牌名称
            itemView.tvBrandName.text = model.brandName?: ""
            // 赋值标题
            itemView.tvTitle.text = model.title?: ""

            // 子项添加点击事件
            itemView.root.setOnClickListener {
                // Captures this card's model; a flip in updateView replaces this listener when the
                // card is rebound to another entry.
                listener.onCardViewOnclick(model)
            }
            childViews.add(itemView.root)
        }

        view.llCard.let { linearLayout ->
            val layoutParams = linearLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = 26.scaleDp()
            layoutParams.marginEnd = 26.scaleDp()

            // Cards are added with a Space between consecutive ones and none after the last, so
            // cards sit at even child indices, which updateView relies on.
            for ((index, child) in childViews.withIndex()) {
                linearLayout.addView(
                    child,
                    linearLayout.childCount,
                    ViewGroup.LayoutParams(width2, height2)
                )
                if(index != childViews.size - 1) {
                    linearLayout.addView(
                        Space(context),
                        linearLayout.childCount,
                        ViewGroup.LayoutParams(6.scaleDp(), ViewGroup.LayoutParams.WRAP_CONTENT)
                    )
                }
            }

        }

        return view.root
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {
        val list = listener.getDoubleCommissionData()?.list ?: listOf()
        if(list.isEmpty()) return

        if (view == null) return
        // Rebinds to the view built by onCreateView; the cards inside it are not rebuilt here, so
        // the card count stays as created.
        val uiView = CellKingKongDoubleCommissionBinding.bind(view)

        val style = ThemeManager.getCurrentStyle()
        style?.applyThemeBackground(uiView.ivThemeBg)

        //  背景图
        val bgImgUrl = listener.getDoubleCommissionData()?.bgImgUrl ?: ""
        uiView.ivBg.load(bgImgUrl)

        // 背景 点击事件
        uiView.ivBg.setOnClickListener {
            // Looks the data up when clicked rather than using the URL-bearing value read above.
            listener.onBackgroundOnClick(listener.getDoubleCommissionData())
        }

        val childViews = mutableListOf<View>()
        for (index in 0 until uiView.llCard.childCount) {
            // Even child indices are the cards and odd ones the spacers; index == 0 is already
            // covered by the modulo test.
            if(index == 0 || (index % 2 == 0))
                uiView.llCard.getChildAt(index)
                    .apply {
                        // Cancelling before the early return below stops a running flip even when
                        // animation is now off or the list has shrunk to four or fewer.
                        animation?.cancel() // 取消当前的动画
                    }
                    .let {
                          childViews.add(it)
                    }
        }

        // With four or fewer entries every entry is already on screen, so there is nothing to
        // rotate.
        if(list.size <= 4 || !listener.showAnimation()) return

        // Each update flips every card once; with six entries and cycleIndex at 4, the four cards
        // take entries 4, 5, 0 and 1 between them and cycleIndex ends at 2.
        for (childView in childViews) {
            val flipOutAnimation = createFlipOutAnimation(childView) { view ->
                // 动画结束时的回调
                val data = nextModel(list = list)

                CellDoubleCommissionItemBinding.bind(view).let { itemView ->
                    // 赋值分类名
                    itemView.tvCategoryName.text = data.categoryName?: ""
                    // 赋值品牌logo
                    itemView.ivBrandLogo.loadImage(data.brandLogo?: "")
                    // 赋值品牌名称
                    itemView.tvBrandName.text = data.brandName?: ""
                    // 赋值标题
                    itemView.tvTitle.text = data.title?: ""

                    // 子项添加点击事件
                    itemView.root.setOnClickListener {
                        listener.onCardViewOnclick(data)
                    }
                }

                // 开始翻转回来的动画
                val flipInAnimation = createFlipInAnimation(view)
                // The in-flip's listener is empty, so nothing chains after it; the next rotation
                // needs another updateView call.
                view.startAnimation(flipInAnimation)
            }

            // 开始动画
            childView.startAnimation(flipOutAnimation)
        }

    }

    private fun nextModel(list: List<IndexDoubleCommissionActivityListModel>): IndexDoubleCommissionActivityListModel{
        var data: IndexDoubleCommissionActivityListModel? = null
        // Wraps to the start before reading, which also covers a list that shrank below the stored
        // index; an empty list would still throw, so callers check for emptiness first.
        if(cycleIndex >= list.size) cycleIndex = 0
        data = list[cycleIndex]
        cycleIndex++
        return data
    }

    override fun onAppear(
        scope: ExposeScope?,
        direction: ScrollDirection?,
        section: Int,
        row: Int
    ) {
        // Only a COMPLETE scope is forwarded to the listener; null and every other scope are
        // ignored.
        if (scope != null && ExposeScope.COMPLETE == scope) {
            LogUtil.logMessage("金刚位翻牌子完整曝光")
            listener.onAppear()
        }
    }

    override fun onDisappear(
        scope: ExposeScope?,
        direction: ScrollDirection?,
        section: Int,
        row: Int
    ) {
        // Mirrors onAppear: only a COMPLETE scope reaches listener.onDisappear.
        if ((scope != null) && (ExposeScope.COMPLETE == scope)) {
            LogUtil.logMessage("金刚位翻牌子完全消失")
            listener.onDisappear()
        }
    }

    override fun maxExposeCount(section: Int, row: Int): Int {
        return 1
    }

    override fun onExposed(section: Int, row: Int, count: Int) {
    }

    override fun exposeDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun stayDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun getExposeScope(section: Int, row: Int): ExposeScope = ExposeScope.PX

    private fun createFlipOutAnimation(view: View, onAnimationEnd: (View) -> Unit): Animation {
        // The pivot is the view's current centre, so it is 0,0 if the view has not been laid out
        // yet.
        val centerX = view.width / 2f
        val centerY = view.height / 2f
        val animation = Flip3dAnimation(context, 0f, 90f, centerX, centerY, 0f, true)
        // Each half lasts 250 ms, so a full card change takes about 500 ms; fillAfter keeps the
        // end rotation applied until the in-flip starts.
        animation.duration = 250
        animation.fillAfter = true
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // 在动画结束时执行回调
                onAnimationEnd(view)
            }

            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        return animation
    }


    private fun createFlipInAnimation(view: View): Animation {
        val centerX = view.width / 2f
        val centerY = view.height / 2f
        // Starts at 270 degrees and ends at 360, completing the turn begun by the 0 to 90
        // out-flip.
        val flipInAnimation = Flip3dAnimation(context, 270f, 360f, centerX, centerY, 0f, true)
        flipInAnimation.duration = 250
        flipInAnimation.fillAfter = true
        flipInAnimation.interpolator = LinearInterpolator()

        flipInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })



        return flipInAnimation
    }

    /**
     * Scales from a 375-unit design width to the screen width with integer division, e.g. 26 on a
     * 1080 px screen gives 26 * 1080 / 375 = 74.
     */
    private fun Int.scaleDp(): Int = this * DimenUtils.getScreenWidth() / 375
}
