package app.loop.scroll

import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.evdalin.common.component.loop_pager.LoopLayoutManager

// Fills views for a horizontal scroll of dx
// returns the distance that can actually be scrolled
fun LoopLayoutManager.scrollBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    // dx of zero goes to fillStart, which returns 0 once its child check passes or the list is
    // empty.
    if (dx > 0) {
        return fillEnd(dx, recycler, state)
    } else {
        return fillStart(dx, recycler, state)
    }
}

// Fills views on the start side
fun LoopLayoutManager.fillStart(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    // A return of 0 stops the scroll entirely, so an empty layout never moves.
    if (childCount == 0) return 0
    val firstView = getChildAt(0) ?: return 0

    var pos = getPosition(firstView)
    if (pos == RecyclerView.NO_POSITION) return 0

    val helper = getOrientationHelper()
    var viewEnd = helper.getDecoratedStart(firstView)
    val start = helper.startAfterPadding

    // The gap before the first view already covers dx, so nothing new has to be attached.
    if (Math.abs(viewEnd - start) >= Math.abs(dx)) {
        return dx
    }

    val canLoop = canLoop()
    // Start-side values are zero or negative; comparing absolute values keeps the loop
    // direction-neutral.
    var scrolled = viewEnd - start
    while (Math.abs(scrolled) < Math.abs(dx)) {
        if (pos != 0) {
            pos--
        } else {
            // Reached the first item: wrap around to the last one
            if (canLoop) {
                pos = itemCount - 1
            } else {
                // Without looping the scroll is cut to the gap already filled, so the list stops
                // at its first item.
                return scrolled
            }
        }

        val view = recycler.getViewForPosition(pos) ?: return 0
        // Index 0 keeps children ordered by screen position, which getChildAt(0) relies on next
        // time.
        addView(view, 0)
        measureChildWithMargins(view, 0, 0)

        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)

        // Each new view ends where the previous first view began, e.g. viewEnd 0 and width 300
        // place it at -300..0.
        viewEnd -= width

        layoutDecoratedWithMargins(view, viewEnd, 0, viewEnd + width, height)

        scrolled = viewEnd - start
    }
    return dx
}

// Fills views on the end side, after the last attached one
fun LoopLayoutManager.fillEnd(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    val childCount = childCount
    if (childCount == 0) return 0
    val lastView = getChildAt(childCount - 1) ?: return 0

    var pos = getPosition(lastView)
    if (pos == RecyclerView.NO_POSITION) return 0

    val helper = getOrientationHelper()
    var viewStart = helper.getDecoratedEnd(lastView)
    val end = helper.endAfterPadding
    // Example: last view ending at 1100 with end 1080 leaves 20 px, enough for dx of 20 or less.
    if (viewStart - end >= dx) {
        return dx
    }

    val canLoop = canLoop()
    var scrolled = viewStart - end
    while (scrolled < dx) {
        if (pos != itemCount - 1) {
            pos++
        } else {
            // Reached the last item: wrap around to the first one
            if (canLoop) {
                pos = 0
            } else {
                // Returns only the space already laid out, clamping the fling at the last item.
                return scrolled
            }
        }

        val view = recycler.getViewForPosition(pos) ?: return 0
        addView(view)
        measureChildWithMargins(view, 0, 0)
        val width = getDecoratedMeasuredWidth(view)
        val height = getDecoratedMeasuredHeight(view)
        // Views are placed at top 0 at their measured height; vertical padding is not applied.
        layoutDecoratedWithMargins(view, viewStart, 0, viewStart + width, height)

        viewStart += width
        scrolled = viewStart - end
    }
    return dx
}

// Remove views that are out of sight
fun LoopLayoutManager.recycleOffscreen(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    val childCount = childCount
    if (childCount == 0) return

    val helper = getOrientationHelper()
    val start = helper.startAfterPadding
    val end = helper.endAfterPadding

    // Walking from the last index down keeps lower indices valid while children are removed.
    for (i in childCount - 1 downTo 0) {
        val child = getChildAt(i) ?: continue

        val viewStart = helper.getDecoratedStart(child)
        val viewEnd = helper.getDecoratedEnd(child)
        // scrolling towards the end: drop views gone past the start
        if (dx > 0 && viewEnd < start) {
            removeAndRecycleView(child, recycler)
        }
        // scrolling towards the start: drop views gone past the end
        else if (dx < 0 && viewStart > end) {
            removeAndRecycleView(child, recycler)
        }
    }
}

// Looping needs more than one item
fun LoopLayoutManager.canLoop(): Boolean {
    // With a single item, wrapping would lay out the same position again beside itself.
    return itemCount > 1
}

fun LoopLayoutManager.getOrientationHelper(): OrientationHelper {
    // Created lazily and cached in orientationHelper, so every call shares one helper.
    if (orientationHelper == null) {
        orientationHelper = OrientationHelper.createHorizontalHelper(this)
    }
    return orientationHelper!!
}

// The manager's own calls pass itself as the first argument.
@JvmName("scrollByOf")
fun scrollBy(manager: LoopLayoutManager, dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
    manager.scrollBy(dx, recycler, state)

@JvmName("recycleOffscreenOf")
fun recycleOffscreen(manager: LoopLayoutManager, dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
    manager.recycleOffscreen(dx, recycler, state)

@JvmName("canLoopOf")
fun canLoop(manager: LoopLayoutManager) = manager.canLoop()

@JvmName("getOrientationHelperOf")
fun getOrientationHelper(manager: LoopLayoutManager) = manager.getOrientationHelper()
