/*
 * Lays out RecyclerView items as horizontal pages side by side, snapping page by page through a
 * PagerSnapHelper and a scroll listener hooked up on attach. Jumps go through normalizePosition
 * into targetPosition and out to the PageSelectedListeners. scrollToPosition also sets
 * needsRelayout, so the next onLayoutChildren rebuilds from that page. Scroll distance, recycling,
 * snapping and loop checks come from app.loop.scroll extension functions.
 */
package com.evdalin.common.component.loop_pager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.loop.scroll.PageSelectedListener
import app.loop.scroll.canLoop
import app.loop.scroll.getOrientationHelper
import app.loop.scroll.onScrolled
import app.loop.scroll.recycleOffscreen
import app.loop.scroll.scrollBy
import app.loop.scroll.snapToNearestView
import kotlin.jvm.JvmField
import kotlin.math.abs

class LoopLayoutManager(context: Context) : RecyclerView.LayoutManager(),
    RecyclerView.SmoothScroller.ScrollVectorProvider {

    @JvmField
    var orientationHelper: OrientationHelper? = null

    /**
     * Last scroller started by smoothScrollToPosition; while it runs,
     * computeScrollVectorForPosition may pick the wrap-around direction.
     */
    var smoothScroller: RecyclerView.SmoothScroller? = null
    var recyclerView: RecyclerView? = null
    var scrollPending: Boolean = false
    /**
     * Forces onLayoutChildren to rebuild from targetPosition even without an adapter structure
     * change; it is cleared after each rebuild.
     */
    var needsRelayout: Boolean = false
    val reverseDirection: Int = -1
    val forwardDirection = 1
    val pageListeners = arrayListOf<PageSelectedListener>()
    /**
     * Page last requested or laid out; it starts as NO_POSITION, which layout treats as page 0.
     */
    var targetPosition = RecyclerView.NO_POSITION
    /**
     * Stays true until the first full layout, which reports its starting page to listeners once.
     */
    var pendingNotify: Boolean = true
    private var loopEnabled = false

    /** With looping on, the pages wrap around: after the last comes the first. */
    fun setLoopEnabled(enabled: Boolean) {
        loopEnabled = enabled
    }

    fun isLoopEnabled() = loopEnabled
    val snapHelper: SnapHelper = object : PagerSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val itemCount = layoutManager.itemCount
            // With 5 items, a forward fling off the last page can yield 5, which maps to 0;
            // anything below itemCount, including NO_POSITION, passes through.
            val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // Snapping past the last item wraps around to the first one
            return if(targetPosition >= itemCount){
                0
            }else{
                targetPosition
            }
        }
    }

    /**
     * Looping example with 10 items, first child at 8 and target 1: distance is -7 and 10 > 14
     * fails, so it heads forward through 9 and 0 rather than seven pages back. The y component is
     * always 0.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val itemCount = itemCount
        if (childCount == 0 || itemCount == 0) return null

        val smoothScroller = smoothScroller
        val firstVisibleChild = getChildAt(0)
        val position = getPosition(firstVisibleChild!!)
        if (canLoop() && smoothScroller != null && (smoothScroller.isRunning || smoothScroller.isPendingInitialRun)) {
            val distance = targetPosition - position
            val direction = if (targetPosition < position) {
                if (itemCount > abs(distance) * 2) reverseDirection else forwardDirection
            } else {
                if (itemCount > abs(distance) * 2) forwardDirection else reverseDirection
            }
            return PointF(direction.toFloat(), 0f)
        } else {
            val direction = if (targetPosition < position) reverseDirection else forwardDirection
            return PointF(direction.toFloat(), 0f)
        }
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean = lp != null


    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Attaching again to the same RecyclerView does not register the snap helper or scroll
        // listener twice.
        if (recyclerView != view){
            recyclerView = view
            snapHelper.attachToRecyclerView(view)
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    this@LoopLayoutManager.snapToNearestView(recyclerView, newState)
                }

               override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    this@LoopLayoutManager.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val itemCount = state.itemCount
        if (itemCount <= 0) {
            removeAndRecycleAllViews(recycler)
            return
        }

        if (state.isPreLayout) return

        if (itemCount == 0 || state.didStructureChange() || needsRelayout) {
            detachAndScrapAttachedViews(recycler)
            var start = 0
            val end = getOrientationHelper().endAfterPadding
            // An out-of-range target, NO_POSITION included, falls back to page 0.
            val position = if (targetPosition in 0 until itemCount) targetPosition else 0
            // Lay out children side by side from the current page until the visible area is filled
            if (position < itemCount) {
                var next = true
                var i = position
                while (next && i < itemCount) {
                    val nextPosition = i + 1
                    next = nextPosition < itemCount
                    val view = recycler.getViewForPosition(i)
                    addView(view)
                    measureChildWithMargins(view, 0, 0)
                    val width = getDecoratedMeasuredWidth(view)
                    val height = getDecoratedMeasuredHeight(view)
                    // With 400 px pages and end at 1000, pages land at 0-400, 400-800 and
                    // 800-1200, then 1200 > 1000 stops after three; nothing past the last item is
                    // added.
                    layoutDecoratedWithMargins(view, start, 0, start + width, height)
                    start += width
                    if (start > end) break
                    i = nextPosition
                }
            }
            if (needsRelayout || pendingNotify) {
                targetPosition = position
            }
            needsRelayout = false
            if (pendingNotify) {
                pendingNotify = false
                notifyPageSelected(position)
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dx == 0) return 0
        // The extension decides how much of dx can be consumed; zero leaves the children in place.
        val delta = scrollBy(dx, recycler, state)
        if (delta == 0) return 0
        offsetChildrenHorizontal(-delta)
        recycleOffscreen(dx, recycler, state)
        // Returning less than dx tells RecyclerView the rest was not consumed.
        return delta
    }

    /**
     * While looping, the double modulo wraps both ways: with 5 items, -1 gives 4 and 7 gives 2.
     * Otherwise only values past the end are clamped to the last index.
     */
    fun normalizePosition(position: Int): Int {
        val itemCount = itemCount
        var result = position
        if (canLoop()) {
            result = ((position % itemCount) + itemCount) % itemCount
        } else if (result >= itemCount) {
            result = itemCount - 1
        }
        return result
    }

    override fun scrollToPosition(position: Int) {
        targetPosition = normalizePosition(position)
        needsRelayout = true
        requestLayout()
        // Listeners hear of the new page right away, before the relayout moves the children there.
        notifyPageSelected(targetPosition)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView,
                                        state: RecyclerView.State?, position: Int) {
        val context = recyclerView.context
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                // Milliseconds per pixel: at 480 dpi that is 150 / 480 = 0.3125, so 1080 px take
                // about 337 ms; null metrics fall back to 160 dpi.
                return 150f / (displayMetrics?.densityDpi ?: 160)
            }
        }
        scroller.targetPosition = normalizePosition(position)
        startSmoothScroll(scroller)
        // Stored so later scroll vector calls can see whether this scroller is still running.
        this.smoothScroller = scroller
        targetPosition = scroller.targetPosition
        // Listeners are told the target when the scroll starts, not when it lands.
        notifyPageSelected(targetPosition)
    }

    fun addPageListener(listener: PageSelectedListener) {
        if (!pageListeners.contains(listener)) {
            pageListeners.add(listener)
        }
    }

    fun notifyPageSelected(position: Int) {
        for (listener in pageListeners) {
            listener.onPageSelected(position)
        }
    }

}
