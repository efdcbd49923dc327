/*
 * Shows a single-row home-page cell of hot products: a row of title tabs, a horizontal pager
 * holding the pages of the selected tab, and a row of dots marking the current page. onCreateView
 * inflates the layout and creates tabs and dots up front. updateView rebinds only when the tab or
 * data changes: it resizes tabs and dots, gives the pages to the adapter and starts a main-thread
 * loop that advances the pager every four seconds. The exposure callbacks flip the exposed flag
 * that gates that loop. BurstPageListener writes swiped positions into the same IntRef the loop
 * increments.
 */
package com.pellalix.niItem.home.cell

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.cell.LegacyViewCell
import app.effect.ImageLoader
import app.pager.view.listener.PageSelectedListener
import app.util.colors.ColorResources
import app.util.colors.DimenUtils
import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.home.adapter.ItemBurstViewPagerAdapter
import com.pellalix.niitem.R
import com.pellalix.niitem.databinding.CellBurstTypeBinding
import com.pellalix.niitem.databinding.CellBurstTypeTabBinding
import com.pellalix.niitem.databinding.HHotItemIndicatorSelectCellBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.HotProductListModel
import com.evdalin.common.component.ViewPagerLayoutManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class BurstTypeCell(context: Context, private val listener: BurstListener) : LegacyViewCell(context),
    CellExposedInterface, CellMoveStatusInterface {
    /**
     * Index of the chosen tab, starting at 0 and set by a tab click; updateView uses it to pick
     * the tab's pages from listener.burstList.
     */
    private var selectedIndex = 0
    /**
     * Starts at -1 so the first updateView never matches selectedIndex and always binds.
     */
    private var boundIndex = -1
    /**
     * Copy of burstList taken at the last bind and compared with the current list by equality, not
     * identity.
     */
    private var boundList: List<List<List<HotProductListModel>>>? = null

    /**
     * Holds the running auto-scroll job so the next bind or cancelScrollJob can cancel it before a
     * new one is stored.
     */
    private var scrollJob = AtomicReference<Job>()

    override fun getSectionCount(): Int {
        // With no data the cell has no section, so updateView is not reached to index an empty
        // burstList.
        return if (listener.burstList.isNotEmpty()) 1 else 0
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return 1
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getExposeScope(section: Int, row: Int): ExposeScope {
        return ExposeScope.PX
    }

    override fun maxExposeCount(section: Int, row: Int): Int {
        return 1
    }

    override fun exposeDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun onAppear(
        scope: ExposeScope?,
        direction: ScrollDirection?,
        section: Int,
        row: Int,
    ) {
        // Only the PX scope turns exposed on, which lets the auto-scroll loop advance again.
        if (scope != null && ExposeScope.PX == scope) {
            LogUtil.logMessage("爆品曝光")
            exposed = true
        }
    }

    override fun onExposed(section: Int, row: Int, count: Int) {
    }

    override fun stayDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBurstTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        ImageLoader.load(binding.btMore1, R.drawable.icon_see_more)
        binding.btMore1.setOnClickListener {
            listener.startMoreBurst()
        }

        (0 until listener.burstTitleList.size).forEach { _ ->
            addTab(binding)
        }
        // With itemAnimator null, items replaced through setList show no default change animation.
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = ViewPagerLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = ItemBurstViewPagerAdapter(listener)
        }
        //指示器
        listener.burstList.firstOrNull()?.orEmpty()?.forEach { _ ->
            addIndicator(binding)
        }

        binding.btMore2.setOnClickListener {
            listener.startMoreBurst()
        }
        // The tabs and dots created here follow the title count and the first tab's page count;
        // updateView adds or hides children when later data differs.
        return binding.root
    }

    override fun onDisappear(
        scope: ExposeScope?,
        direction: ScrollDirection?,
        section: Int,
        row: Int,
    ) {
        // Only a complete disappearance clears exposed, so a partly visible cell keeps
        // auto-scrolling.
        if (scope != null && ExposeScope.COMPLETE == scope) {
            LogUtil.logMessage("爆品完全消失")
            exposed = false
        }
    }

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        // A rebind runs only when the selected tab or the burst data changes. This keeps the running
        // auto-scroll job and the pager position from being reset on every updateView call.
        if (selectedIndex == boundIndex && listener.burstList == boundList) {
            return
        }
        view?.let {
            val binding = CellBurstTypeBinding.bind(it)
            // Cancelling first keeps two loops from advancing the same pager at once.
            cancelScrollJob()
            val itemPosition = selectedIndex
            boundIndex = itemPosition
            boundList = listener.burstList.toList()
            // Each entry of items is one page, a list of products, so items.size is the number of
            // dots needed.
            val items = listener.burstList[itemPosition]

            val tabSize = listener.burstTitleList.size
            // Tabs are added until there is one per title.
            if (binding.llTabLayout.childCount < tabSize) {
                repeat(tabSize - binding.llTabLayout.childCount) {
                    addTab(binding)
                }
            } else if (binding.llTabLayout.childCount > tabSize) {
                (tabSize..(binding.llTabLayout.childCount - 1)).forEach {
                    // Extra tabs are hidden rather than removed, so a later bind with more titles
                    // shows them again instead of inflating new ones.
                    binding.llTabLayout.getChildAt(it).visibility = View.GONE
                }
            }
            // Shows again any tab that an earlier bind with fewer titles hid.
            if (tabSize > 0) {
                (0 until tabSize).forEach {
                    binding.llTabLayout.getChildAt(it)?.let { v ->
                        if (v.visibility == View.GONE) {
                            v.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Caps the selected index at the title count; for example 5 with 3 titles gives 3,
            // which matches no tab in bindTabs.
            val index = if (itemPosition > listener.burstTitleList.size) listener.burstTitleList.size else itemPosition
            val itemListSize = items.size
            if (binding.llIndicator.childCount < itemListSize) {
                repeat(itemListSize - binding.llIndicator.childCount) {
                    addIndicator(binding)
                }
            } else if (binding.llIndicator.childCount > itemListSize){
                (binding.llIndicator.childCount - 1 downTo itemListSize).forEach {
                    binding.llIndicator.getChildAt(it).visibility = View.GONE
                }
            }
            if (itemListSize > 0) {
                (0 until itemListSize).forEach {
                    binding.llIndicator.getChildAt(it)?.let { v ->
                        if (v.visibility == View.GONE) {
                            v.visibility = View.VISIBLE
                        }
                    }
                }
            }

            //起始位置取中间值，并对齐到第一页
            val startPosition = Ref.IntRef()
            // Starts near the middle of the Int range so the pager can be scrolled forward or back
            // for a long time without reaching either end. Subtracting the remainder aligns the
            // start to page 0, so position % items.size maps straight to the indicator index. For
            // example, with 3 pages the remainder is 2147483647 / 2 = 1073741823, and 1073741823 %
            // 3 = 0, so nothing is subtracted. If items is empty, nothing is subtracted.
            startPosition.element = Int.MAX_VALUE / 2
            val remainder = if (items.isEmpty()) 0 else startPosition.element % items.size
            startPosition.element -= remainder


            //设置recyclerview回调。让indicator正确显示
            val layoutManager = binding.recyclerView.layoutManager
            if (layoutManager is ViewPagerLayoutManager) {
                // The listener gets the same IntRef the loop increments, so a manual swipe moves
                // the point the next auto-scroll starts from.
                layoutManager.setListener(BurstPageListener(startPosition, this, binding, items))
            }
            val adapter = binding.recyclerView.adapter
            if (adapter is ItemBurstViewPagerAdapter) {
                // The adapter receives a mutable copy of this tab's pages.
                adapter.setList(items.toMutableList())
            }

            //tab页指示器
            bindTabs(binding, listener.burstTitleList, index) {
                // After a tap, selectedIndex differs from boundIndex, so the guard at the top lets
                // the rebind through; tapping the tab that is already selected with unchanged data
                // returns early.
                selectedIndex = it
                updateView(view, sectionPosition, rowPosition, parent)
            }
            //cell页指示器
            highlightIndicator(binding, 0)
            //滚动
            binding.recyclerView.scrollToPosition(startPosition.element)

            //每4秒自动滚动到下一页
            scrollJob.getAndSet(GlobalScope.launch(Dispatchers.Main) {
                while (true) {
                    delay(4000)
                    // A step is skipped, not the loop ended, while the cell is hidden, the page is
                    // not resumed or there are no pages.
                    if (exposed && items.isNotEmpty() && listener.pageExposeScreenOnResume()) {
                        // For example, with 3 pages the loop moves from 1073741823 to 1073741824,
                        // and 1073741824 % 3 = 1 lights the second dot.
                        startPosition.element++
                        binding.recyclerView.smoothScrollToPosition(startPosition.element)
                        highlightIndicator(binding, startPosition.element % items.size)
                    }
                }
            })
        }
    }

    /**
     * Starts true, so auto-scroll can run before the first onAppear arrives.
     */
    private var exposed = true

    private fun addTab(binding: CellBurstTypeBinding) {
        val it = binding.llTabLayout
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Only tabs after the first get the 13 dp start margin, so the row begins flush.
        if (it.childCount != 0) {
            layoutParams.marginStart = DimenUtils.dp(13)
        }
        it.addView(CellBurstTypeTabBinding.inflate(LayoutInflater.from(context)).root, layoutParams)
    }

    /**
     * Writes each title into the tab at the same position and gives the tab at index i the wider,
     * bold, filled style; every other tab gets the narrower outlined style. Each click handler
     * captures its own itemIndex and passes it to updateCallback. It assumes llTabLayout already
     * has at least list.size children.
     */
    private fun bindTabs(
        binding: CellBurstTypeBinding,
        list: List<String>,
        i: Int,
        updateCallback: (Int) -> Unit,
    ) {
        (0..(list.size - 1)).forEach { itemIndex ->
            val tabView = CellBurstTypeTabBinding.bind(binding.llTabLayout.getChildAt(itemIndex))
            tabView.bt.text = list[itemIndex]

            // The selected tab has a 117 px minimum width, a 36 radius and no stroke; the other
            // tabs use a 92 px minimum width, a 31 radius and a 1-wide stroke.
            if (i == itemIndex) {
                tabView.bt.minWidth = DimenUtils.px(117)
                val builder = tabView.bt
                builder.setShapeCornersRadius(36f)
                builder.setShapeStrokeWidth(0)
                builder.setShapeSolidColor(ColorResources.getColor(R.color.colorFFE0BD))
                builder.setUseShape()
                tabView.bt.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tabView.bt.minWidth = DimenUtils.px(92)
                val builder = tabView.bt
                builder.setShapeCornersRadius(31f)
                builder.setShapeStrokeColor(ColorResources.getColor(R.color.colorFFE4D0))
                builder.setShapeStrokeWidth(1)
                builder.setShapeSolidColor(ColorResources.getColor(R.color.colorFFF2E4))
                builder.setUseShape()
                tabView.bt.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // Click handlers are replaced on every bind, so each one always reports its current
            // index.
            tabView.bt.setOnClickListener {
                updateCallback.invoke(itemIndex)
            }
        }
    }
    fun cancelScrollJob() {
        // Does nothing when no job was ever started, and calling cancel again on a cancelled job
        // has no further effect.
        scrollJob.get()?.cancel()
    }

    private fun addIndicator(binding: CellBurstTypeBinding) {
        val it = binding.llIndicator
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (it.childCount != 0) {
            // Dots after the first get an 8 dp start margin.
            layoutParams.marginStart = DimenUtils.dp(8)
        }
        it.addView(
            HHotItemIndicatorSelectCellBinding.inflate(LayoutInflater.from(context)).root,
            layoutParams)
    }

    //cell指示器
    private fun highlightIndicator(binding: CellBurstTypeBinding, position: Int) {
        // Paints the dot at position in one colour and every other dot, hidden ones included, in
        // the other; a position outside 0 until childCount leaves every dot in the unselected
        // colour.
        binding.run {
            val size = llIndicator.childCount
            if (size > 0) {
                (0 until size).forEach {
                    val itemView = HHotItemIndicatorSelectCellBinding.bind(llIndicator.getChildAt(it))
                    if (position == it) {
                        // A dot whose shape builder is null keeps its current colour.
                        itemView.flIndicator.getShapeBuilder()?.run {
                            this.setShapeSolidColor(Color.parseColor("#99E4912F"))
                            this.into(itemView.flIndicator)
                        }
                    } else {
                        itemView.flIndicator.getShapeBuilder()?.run {
                            this.setShapeSolidColor(Color.parseColor("#99F6C088"))
                            this.into(itemView.flIndicator)
                        }
                    }
                }
            }
        }
    }

    /**
     * Supplies the cell's data and actions: burstList holds one entry per tab, each a list of
     * pages of products, and burstTitleList gives the tab labels, indexed in step with burstList.
     */
    interface BurstListener {
        val burstList: List<List<List<HotProductListModel>>>
        val burstTitleList: List<String>
        fun isRoleNameB(): Boolean
        fun pageExposeScreenOnResume(): Boolean
        fun startBurstDetails(model: HotProductListModel)
        fun startMoreBurst()
    }

    /**
     * Keeps the auto-scroll base and the dots in step with pages the user swipes to, working on
     * the same IntRef, binding and page list the bind created.
     */
    class BurstPageListener(
        private val startPosition: Ref.IntRef,
        private val cell: BurstTypeCell,
        private val binding: CellBurstTypeBinding,
        private val tabData: List<List<HotProductListModel>>,
    ) : PageSelectedListener {

        override fun onPageSelected(position: Int, isBottom: Boolean) {
            // Storing the position here means the next auto-scroll step continues from the page
            // the user reached instead of jumping back.
            startPosition.element = position
            // Maps the large pager position to a dot index; for example, position 1073741825 with
            // 3 pages lights dot 2.
            cell.highlightIndicator(binding, position % tabData.size)
        }

        override fun onInit() {}

        override fun onPageRelease(isNext: Boolean, position: Int) {}
    }
}
