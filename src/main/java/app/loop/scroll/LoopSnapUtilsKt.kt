package app.loop.scroll

import androidx.recyclerview.widget.RecyclerView

import com.evdalin.common.component.loop_pager.LoopLayoutManager

// When scrolling stops, make the snapped view the current item and notify
fun LoopLayoutManager.snapToNearestView(recyclerView: RecyclerView, scrollState: Int) {
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
        val snapView = snapHelper.findSnapView(this) ?: return
        val position = getPosition(snapView)
        // Skips repeat notifications when the snapped view is already the current item.
        if (position >= 0 && targetPosition != position) {
            targetPosition = position
            // Reads the value back from targetPosition, so listeners get what was stored.
            notifyPageSelected(targetPosition)
        }
    }
}

// Nothing to do while scrolling
fun LoopLayoutManager.onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

}

// The manager's scroll listener passes the manager as the first argument.
@JvmName("snapToNearestViewOf")
fun snapToNearestView(manager: LoopLayoutManager, recyclerView: RecyclerView, scrollState: Int) =
    manager.snapToNearestView(recyclerView, scrollState)

@JvmName("onScrolledOf")
fun onScrolled(manager: LoopLayoutManager, recyclerView: RecyclerView, dx: Int, dy: Int) =
    manager.onScrolled(recyclerView, dx, dy)
