/*
 * Linear layout manager that replaces smooth scrolling with a scroller whose time per pixel scales
 * with screen density.
 */
package com.pellalix.niItem.home_index.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** LinearLayoutManager whose smoothScrollToPosition moves slowly (0.3 ms per pixel at mdpi). */
class SmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Time per pixel is 0.3 × 160 / densityDpi ms: at 480 dpi that is 0.1 ms per physical
            // pixel, so 0.3 ms per dp on any screen.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 0.3f * 160f / displayMetrics.densityDpi
        }
        // state is not used; the target position alone drives the scroller.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
