package app.loop.scroll

import androidx.recyclerview.widget.RecyclerView

import com.evdalin.common.component.loop_pager.LoopLayoutManager

// When scrolling stops, make the snapped view the current item and notify
fun LoopLayoutManager.snapToNearestView(recyclerView: RecyclerView, scrollState: Int) {
    if (scrollState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
        val snapView = getSnapHelper().findSnapView(this) ?: return
        val position = getPosition(snapView)
        // Skips repeat notifications when the snapped view is already the current item.
        if (position >= 0 && getCurrentItem() != position) {
            setCurrentItem(position)
            // Reads the value back through getCurrentItem, so listeners get what the setter
            // stored.
            onPageSelected(getCurrentItem())
        }
    }
}

// Nothing to do while scrolling
fun LoopLayoutManager.onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

}
