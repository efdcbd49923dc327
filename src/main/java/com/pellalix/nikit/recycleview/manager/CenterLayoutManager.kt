/*
 * Makes a smooth scroll end with the target item centred in the list rather than just brought into
 * view. The layout manager starts a custom scroller that overrides how far and how fast it moves.
 */
package com.pellalix.nikit.recycleview.manager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager(): LinearLayoutManager(null) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        val context = recyclerView.context
        val centerSmoothScroller = CenterSmoothScroller(context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            // Moves by the gap between the box centre and the view centre, ignoring
            // snapPreference; e.g. box 0..1000 and view 1200..1400 give 500 - 1300 = -800.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Milliseconds per pixel: at 440 dpi this is about 0.23 ms, and a larger numerator
            // makes the scroll slower at every density.
            return 100f / displayMetrics.densityDpi
        }
    }

}
