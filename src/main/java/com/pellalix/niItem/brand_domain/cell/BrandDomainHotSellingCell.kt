/*
 * Shows hot-selling goods as a single-row looping carousel with a dot indicator that advances
 * every 8 seconds. The host supplies the pages (each a list of goods), the theme and the
 * page-resume check. updateView copies the host list into goodList, gives it to the pager adapter,
 * rebuilds the CircleNavigator and replaces the timer job held in updateJob. Page changes from
 * LoopLayoutManager reach PageSelectedListener, which writes the position into an IntRef that the
 * timer then increments. Exposure callbacks switch visible, which pauses scrolling without
 * cancelling the timer.
 */
package com.pellalix.niItem.brand_domain.cell

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import com.dianping.shield.entity.ExposeScope
import com.dianping.shield.entity.ScrollDirection
import com.dianping.shield.feature.CellExposedInterface
import com.dianping.shield.feature.CellMoveStatusInterface
import com.pellalix.niItem.brand_domain.adapter.BrandDomainHotSellingViewPagerAdapter
import com.pellalix.niitem.databinding.CellBrandDomainHotSellingBinding
import com.pellalix.viewmodel.business.log.LogUtil
import com.pellalix.viewmodel.business.model.BrandVenueHotGood
import com.evdalin.common.component.loop_pager.LoopLayoutManager
import com.evdalin.common.view.HorizontalNestChildTouchListener

import app.theme.coupon.CouponStyle
import app.cell.LegacyViewCell
import app.navigation.isJsonDifferent
import app.loop.scroll.PageSelectedListener as OnPageSelectedListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator

class BrandDomainHotSellingCell(context: Context,private val listener: HotSellingHost) : LegacyViewCell(context),
    CellExposedInterface, CellMoveStatusInterface {

    /**
     * Starts true so the timer can scroll before the first exposure callback; onAppear and
     * onDisappear switch it.
     */
    var visible = true

    interface HotSellingHost {
        fun onItemClick(good: BrandVenueHotGood)
        fun onItemShare(good: BrandVenueHotGood)
        fun getTheme(): CouponStyle
        fun getBrandVenueHotGoodList(): List<List<BrandVenueHotGood>>
        fun isRoleNameB(): Boolean
        fun pageExposeScreenOnResume(): Boolean
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getViewType(sectionPosition: Int, rowPosition: Int): Int {
        return 0
    }

    override fun getSectionCount(): Int {
        // With an empty host list there are no sections or rows, so no view is created or updated.
        return if (listener.getBrandVenueHotGoodList().isNotEmpty()) {
            1
        } else {
            0
        }
    }

    override fun getRowCount(sectionPosition: Int): Int {
        return if (listener.getBrandVenueHotGoodList().isNotEmpty()) {
            1
        } else {
            0
        }
    }

    init {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onCreateView(parent: ViewGroup?, viewType: Int): View {
        val binding = CellBrandDomainHotSellingBinding.inflate(LayoutInflater.from(context), parent, false)

        val gradientColors = listener.getTheme().getGradientColors()
        // When shapeBuilder is null the gradient background is skipped.
        binding.clRoot.shapeBuilder?.apply {
            setShapeGradientStartColor(gradientColors.first)
            setShapeGradientEndColor(gradientColors.second)
            into(binding.clRoot)
        }
        binding.tvTitle.text ="热卖尖货"

        binding.recyclerView.apply {
            layoutManager = LoopLayoutManager(context).apply {
                setLoopEnabled(true)
            }
            // The adapter and layout manager set here are reused by updateView, which finds them
            // by cast.
            adapter = BrandDomainHotSellingViewPagerAdapter(listener)
            isNestedScrollingEnabled = true
            addOnItemTouchListener(HorizontalNestChildTouchListener(context, false))
        }

        return binding.root
    }

    /**
     * Holds the current timer; updateView cancels the old job before storing a new one, so only
     * one timer runs per cell.
     */
    val updateJob = AtomicReference<Job>()

    /**
     * Copy of the last bound outer list, compared with the host's list to detect changes.
     */
    val goodList = ArrayList<List<BrandVenueHotGood>>()

    /**
     * A different view forces a full rebind even when the data is equal.
     */
    private var boundView: View? = null

    override fun updateView(view: View?, sectionPosition: Int, rowPosition: Int, parent: ViewGroup?) {
        val brandVenueTabModules = listener.getBrandVenueHotGoodList()
        // Unchanged content, compared by JSON form, on the view already bound skips rebinding so
        // the running carousel timer and page position are kept.
        if (view === boundView && !isJsonDifferent(brandVenueTabModules, goodList)) return
        boundView = view
        goodList.clear()
        // The outer list is copied, so later changes to the host's outer list show up in the
        // comparison; the inner lists are shared.
        goodList.addAll(brandVenueTabModules)
        view?.also {
            val binding = CellBrandDomainHotSellingBinding.bind(view)
            updateJob.get()?.cancel()
            val circleNavigator = CircleNavigator(view.context).apply {
                this.setCircleColor(Color.WHITE)
                // One dot per page, meaning per inner list.
                this.setCircleCount(brandVenueTabModules.size)
            }
            binding.magicIndicator.navigator = circleNavigator
            // Current page position, shared by the page listener and the timer and reset to 0 on
            // each full rebind.
            val ref = Ref.IntRef()

            val layoutManager = binding.recyclerView.layoutManager as? LoopLayoutManager

            // Swipes write the new position into ref, so the timer continues from the page the
            // user chose.
            layoutManager?.addPageListener(PageSelectedListener(ref, circleNavigator))

            (binding.recyclerView.adapter as? BrandDomainHotSellingViewPagerAdapter)?.also {
                it.setList(brandVenueTabModules)
            }

            // Advance the carousel every 8 seconds while the cell is visible and the page is shown
            updateJob.getAndSet(
                GlobalScope.launch(Dispatchers.Main) {
                    while (true) {
                        delay(8000)
                        // When the cell is hidden or the page isn't resumed, the tick is skipped
                        // but the loop keeps running.
                        if (visible && listener.pageExposeScreenOnResume()) {
                            // Example: after a swipe to page 5 sets ref to 5, the next tick
                            // scrolls to 6.
                            binding.recyclerView.smoothScrollToPosition(++ref.element)
                        }
                    }
                }
            )
        }
    }

    fun stopAutoScroll() {
        // Because updateView returns early on unchanged data for the same view, such a rebind does
        // not restart the timer.
        updateJob.get()?.cancel()
    }

    class PageSelectedListener(private val ref: Ref.IntRef,private val navigator: CircleNavigator)  : OnPageSelectedListener {
        override fun onPageSelected(position: Int) {
            // ref is updated before the navigator redraws, so the next timer tick starts from this
            // page.
            ref.element = position
            navigator.onPageSelected(position)
            navigator.notifyDataSetChanged()
        }
    }

    override fun getExposeScope(section: Int, row: Int): ExposeScope {
        return ExposeScope.PX
    }

    override fun exposeDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun stayDuration(section: Int, row: Int): Long {
        return 1
    }

    override fun maxExposeCount(section: Int, row: Int): Int {
        return 1
    }

    override fun onExposed(section: Int, row: Int, offset: Int) {
    }

    override fun onAppear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        // Only a PX appearance turns scrolling back on; other scopes are ignored.
        when(scope) {
            ExposeScope.PX -> {
                LogUtil.logMessage("爆品曝光")
                visible = true
            }
            else ->Unit
        }
    }

    override fun onDisappear(scope: ExposeScope?, direction: ScrollDirection?, section: Int, row: Int) {
        when(scope) {
            // Only complete disappearance clears visible, so a partly visible cell keeps
            // scrolling.
            ExposeScope.COMPLETE -> {
                LogUtil.logMessage("爆品完全消失")
                visible = false
            }
            else ->Unit
        }
    }
}
