/*
 * Builds the home page's venue card block and cycles the items inside each card on a timer.
 * onCreateView turns each row from the listener's data into a horizontal layout of one or two
 * cards, tagging rows and cards so they can be found later. updateView starts a coroutine that
 * every 3 seconds finds those views by tag and calls bindCardGroup, which advances each card
 * group's index and fades the current pair out while the next pair fades in. The listener supplies
 * the data, a cached binding, the coroutine scope and the click callbacks.
 */
package com.pellalix.niItem.home_index.cell

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import com.pellalix.niItem.home_index.model.HomeVenuesCardGroupUIModel
import com.pellalix.niItem.home_index.model.HomeVenuesCardItemUIModel
import com.pellalix.niItem.home_index.model.HomeVenuesCardUIModel
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellHomeChildVenuesBinding
import com.pellalix.niitem.databinding.CellHomeChildVenuesCardBinding
import com.pellalix.niitem.databinding.CellHomeChildVenuesCardItemBinding
import com.pellalix.niitem.databinding.CellHomeChildVenuesCardRootBinding
import app.shield.cell.ShieldBaseViewCell
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import image.loader.niImage
import app.track.core.ClickTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.gujun.android.span.span

/**
 * Home page venues card cell.
 * Cards are laid out in rows of up to two; the items inside each card
 * switch periodically with a fade animation.
 */
class HomeVenuesCardCell(
    context: Context,
    private val pageId: String,
    val listener: Listener
) : ShieldBaseViewCell(context) {

    /**
     * Callbacks and data the cell depends on; getData returns rows, each holding one or two cards,
     * and the same list drives both view creation and the periodic rebinding.
     */
    interface Listener {
        // 卡片数据
        fun getData(): List<List<HomeVenuesCardUIModel>>

        //  用于切换动画的检测
        fun dataNotChange(): Boolean

        // Cell 缓存的 binding
        val cacheBinding: CellHomeChildVenuesBinding?

        // 用于控制动画协程生命周期的 CoroutineScope
        fun getCoroutineScope(): CoroutineScope

        /**
         * Called when a card's root is tapped; updateView attaches that listener on each tick, so
         * it is in place only after the first 3-second delay.
         */
        fun onCardOnClick(card :HomeVenuesCardUIModel)

        /**
         * Called after a click on a single item inside a card, once the click has been tracked.
         */
        fun onCardItemOnClick(card :HomeVenuesCardItemUIModel)


    }

    /**
     * A single section holding all venue cards.
     */
    override fun getSectionCount(): Int {
        // 只有数据不为空才显示
        return if (listener.getData().isNotEmpty()) 1 else 0
    }

    /**
     * The running rotation coroutine; updateView cancels it before launching a new one, so at most
     * one loop drives the views at a time.
     */
    private var updateJob: Job? = null

    /**
     * The section has a single row containing all card rows.
     */
    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    /**
     * Only one layout exists, so every row reports type 0 to match getViewTypeCount returning 1.
     */
    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun showDivider(sectionPosition: Int, rowPosition: Int): Boolean {
        return false
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        // A cached binding from the listener is returned as is, with no rows rebuilt; only a fresh
        // inflate builds the row views from getData.
        val cacheBinding = listener.cacheBinding ?: CellHomeChildVenuesBinding.inflate(LayoutInflater.from(context), parent, false).apply {
            run {
                llCard.apply {
                    val venuesCardLists =  listener.getData()
                    venuesCardLists.forEachIndexed { index, list ->
                        val model1 = list.first()
                        val model2 = list.getOrNull(index = 1)

                        val horizontalView = createHorizontalDotLinearLayout(model1, model2)

                        // 动态根据 index生成 水平的tag
                        horizontalView.tag = 10000 + index

                        addView(horizontalView)
                        // Separators go only between rows, so 3 rows give 2 lines.
                        if (index != venuesCardLists.size - 1) {
                            addView(createSplitLineView())
                        }
                    }
                }
            }
        }

        // Return the FrameLayout for this cell
        return cacheBinding.root
    }

    override fun updateView(
        view: View?,
        sectionPosition: Int,
        rowPosition: Int,
        parent: ViewGroup?
    ) {

        // Nothing is restarted when the listener reports unchanged data, which keeps an existing
        // loop running instead of resetting its timing.
        if (view == null) return
        // 数据未变化时不重新启动动画
        if (listener.dataNotChange()) return

        // 杀死上个任务
        updateJob?.cancel()
        updateJob = null
        // The list is captured once; data replaced later is not seen until updateView runs again
        // with changed data.
        val venuesCardLists = listener.getData()
        if (updateJob == null) {
            updateJob = listener.getCoroutineScope().launch {
                // The loop ends when the scope cancels the job or when the captured list is empty.
                while (isActive && venuesCardLists.isNotEmpty()) {
                    delay(3000) // 每 3 秒切换一次
                    // Rebinding on every tick lets the loop work from the view it was given rather
                    // than holding a binding field.
                    val binding = CellHomeChildVenuesBinding.bind(view)
                    binding.llCard.apply {
                        venuesCardLists.forEachIndexed { index, venuesCardList ->
                            val venuesCardLeft = venuesCardList.first()
                            val venuesCardRight = venuesCardList.getOrNull(index = 1)

                            // 根据 index 查找水平的布局
                            findViewWithTag<View>(index + 10000)?.apply {

                                // Tags 111 and 222 are set in createHorizontalDotLinearLayout for
                                // the left and right cards; the lookup runs inside the row found
                                // by its 10000 + index tag, so each row's cards are told apart.
                                val leftView = findViewWithTag<View>(111)
                                if (leftView != null) {
                                    val vanuesCardBinder = CellHomeChildVenuesCardBinding.bind(leftView)
                                    vanuesCardBinder.getRoot().setOnClickListener {
                                        listener.onCardOnClick(venuesCardLeft)
                                    }
                                    bindCardGroup(
                                        venuesCardLeft.showAnimation,
                                        vanuesCardBinder.item1,
                                        vanuesCardBinder.item2,
                                        venuesCardLeft.itemGroup
                                    )
                                }

                                val rightView = findViewWithTag<View>(222)
                                // A right card is bound only if both the view exists and the row
                                // still has a second model.
                                if (rightView != null && venuesCardRight != null) {
                                    val vanuesCardBinder = CellHomeChildVenuesCardBinding.bind(rightView)
                                    vanuesCardBinder.getRoot().setOnClickListener {
                                        listener.onCardOnClick(venuesCardRight)
                                    }
                                    bindCardGroup(
                                        venuesCardRight.showAnimation,
                                        vanuesCardBinder.item1,
                                        vanuesCardBinder.item2,
                                        venuesCardRight.itemGroup
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
    * 渐变动画
    * */
    private fun fadeOutAnimation(): Animation {
        // fillAfter keeps the item at alpha 0 after fading out; bindCardGroup clears this on the
        // next call.
        return AlphaAnimation(1f, 0f).apply {
            duration = 1000
            fillAfter = true
        }
    }

    private fun fadeInAnimation(): Animation {
        return AlphaAnimation(0f, 1f).apply {
            duration = 1000
            fillAfter = true
        }
    }

    /*
    * 分割线
    * */
    fun createSplitLineView() = View(context).apply {
        // A line one pixel high and as wide as the screen, colored from the app's resources.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.width = DimenUtils.screenWidth()
        params.height = 1
        layoutParams = params

        setBackgroundColor(ColorResources.getColor(R.color.colorE5E5E5))
    }

    fun createHorizontalDotLinearLayout(venuesCardLeft : HomeVenuesCardUIModel,venuesCardRight : HomeVenuesCardUIModel?):LinearLayout {
        // Two cards share the screen width minus 12dp on each side; for example, a 1080px screen
        // where 12dp is 36px gives (1080 - 72) / 2 = 504px per card.
        var width = (DimenUtils.screenWidth() - DimenUtils.dp(12) * 2) / 2
        val horizontalLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        createVenuesCardView(venuesCardLeft, width).root.let {
            it.tag = 111
            horizontalLayout.addView(it)
        }
        venuesCardRight?.apply {
            createVenuesCardView(venuesCardRight, width).root.let {
                it.tag = 222
                horizontalLayout.addView(it)
            }
        }
        return horizontalLayout
    }

    /**
     * 创建一个会场卡片视图
     * @param venuesCardUIModel 卡片数据
     * @param itemWidth 卡片宽度
     * @return 配置好的卡片视图
     */
    private fun createVenuesCardView(venuesCardUIModel: HomeVenuesCardUIModel,itemWidth: Int): CellHomeChildVenuesCardBinding {
        // Inflated without a parent, so the layout params are set by hand to fix the card at the
        // given width.
        val binding = CellHomeChildVenuesCardBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.width = itemWidth
        binding.root.layoutParams = layoutParams

        // 设置标题文本
        binding.tvTitle.setText(venuesCardUIModel.titleText)

        // 设置标签图片
        niImage {
            target(binding.ivTag)
            url(venuesCardUIModel.tagImageUrl)
            fadeDuration(200)
        }

        // 绑定卡片数据
        bindCardGroup(false, binding.item1, binding.item2, venuesCardUIModel.itemGroup)

        return binding
    }

    /**
     * Binds two item slots per card position: itemTop shows the current pair and itemBottom the
     * following pair. firstCard takes element 0 of each pair and secondCard takes element 1. Any
     * slot with no data is set INVISIBLE, so it keeps its space.
     */
    private fun bindCardGroup(
        isAnimate: Boolean,
        firstCard: CellHomeChildVenuesCardRootBinding,
        secondCard: CellHomeChildVenuesCardRootBinding,
        cardGroup: HomeVenuesCardGroupUIModel
    ) {

        // 清除之前的动画
        firstCard.itemTop.root.clearAnimation()
        // Clearing the animations drops the alpha left by fillAfter from the last tick before the
        // slots are reused.
        firstCard.itemBottom.root.clearAnimation()
        secondCard.itemTop.root.clearAnimation()
        secondCard.itemBottom.root.clearAnimation()

        val lastIndex = cardGroup.groupList.size - 1
        // The index wraps to 0 once it passes the end. With groupList size 3 and index 2, the
        // current pair is group 2 and the index becomes 3, so the next pair wraps to group 0. On
        // the next tick, 3 wraps to 0 again and the index becomes 1.
        var index = if (cardGroup.index > lastIndex) 0 else cardGroup.index

        // 获取下一组数据
        val nextPairGroup = cardGroup.groupList.getOrNull(index)
        // The index moves only when animating; without animation the top and bottom slots both
        // read the same group.
        if (isAnimate) {
            cardGroup.index = index + 1
        }
        index = if (cardGroup.index > lastIndex) 0 else cardGroup.index
        // With an empty groupList, lastIndex is -1, every lookup returns null and all four slots
        // are hidden.
        val nextNextPairGroup = cardGroup.groupList.getOrNull(index)

        // 第一个卡片组的上排数据
        val firstTop = nextPairGroup?.firstOrNull()
        firstCard.itemTop.also {
            if (firstTop == null) {
                it.root.visibility = View.INVISIBLE
            } else {
                adapterCardItem(it, firstTop)
                it.root.visibility = View.VISIBLE
                // 开始动画
                if (isAnimate) {
                    // The top slot fades out while the bottom slot fades in over the same 1000 ms,
                    // crossing from the current pair to the next.
                    it.root.startAnimation(fadeOutAnimation())
                }
            }
        }

        // 第一个卡片组的下排数据
        val firstBottom = nextNextPairGroup?.firstOrNull()
        firstCard.itemBottom.also {
            if (firstBottom == null) {
                it.root.visibility = View.INVISIBLE
            } else {
                adapterCardItem(it, firstBottom)
                it.root.visibility = View.VISIBLE
                // 开始动画
                if (isAnimate) {
                    it.root.startAnimation(fadeInAnimation())
                }
            }
        }

        // 第二个卡片组的上排数据
        val secondTop = nextPairGroup?.getOrNull(1)
        secondCard.itemTop.also {
            if (secondTop == null) {
                it.root.visibility = View.INVISIBLE
            } else {
                adapterCardItem(it, secondTop)
                it.root.visibility = View.VISIBLE
                if (isAnimate) {
                    // 开始动画
                    it.root.startAnimation(fadeOutAnimation())
                }

            }
        }

        // 第二个卡片组的下排数据
        val secondBottom = nextNextPairGroup?.getOrNull(1)
        secondCard.itemBottom.also {
            if (secondBottom == null) {
                it.root.visibility = View.INVISIBLE
            } else {
                adapterCardItem(it, secondBottom)
                it.root.visibility = View.VISIBLE
                if (isAnimate) {
                    it.root.startAnimation(fadeInAnimation()) // 开始动画
                }
            }
        }
    }

    /**
     * 绑定卡片项数据
     * @param itemViewBinding 卡片项视图
     * @param cardItemUIModel 卡片项数据
     */
    private fun adapterCardItem(itemViewBinding: CellHomeChildVenuesCardItemBinding, cardItemUIModel: HomeVenuesCardItemUIModel) {
        itemViewBinding.let {
            // 加载商品图片
            niImage {
                target(it.ivItem)
                url(cardItemUIModel.itemImageUrl)
                radius(DimenUtils.dp2px(5f))
                fadeDuration(300)
            }

            // 条件加载角标图片
            if(cardItemUIModel.itemBadgeUrl.isEmpty()){
                it.ivBadge.visibility = View.INVISIBLE
            }else{
                niImage {
                    target(it.ivBadge)
                    url(cardItemUIModel.itemBadgeUrl)
                    fadeDuration(200)
                }
                it.ivBadge.visibility = View.VISIBLE
            }

            // 设置价格文本
            it.tvItemPrice.setText( span {
                span("¥") {
                    textSize = DimenUtils.sp(10)
                }
                span(cardItemUIModel.itemPrice) {
                    textSize = DimenUtils.sp(13)
                }
            }.apply { build() })
            // 设置品牌名称
            it.brandName.text = cardItemUIModel.brandName
            // Each bind replaces the item's click listener, so a tap reports the item last bound
            // to that slot.
            it.root.setOnClickListener {
                trackCardItemClick(cardItemUIModel, cardItemUIModel.productId, cardItemUIModel.topic)
            }
        }
    }

    /**
     * 追踪卡片项点击
     * @param itemData 卡片项数据
     * @param productId  商品ID
     * @param topic  埋点名称
     */
    private fun trackCardItemClick(itemData: HomeVenuesCardItemUIModel, productId: String, topic:String) {
        // The click event is recorded with this cell's pageId, the item's topic as ad_name and its
        // product id, then the listener is notified.
        ClickTracker.track(
            "3.98.0.0",
            pageId,
            hashMapOf(
                "ad_name" to  topic,
                "product_id" to productId
            )
        )

        listener.onCardItemOnClick(itemData)

    }

}
