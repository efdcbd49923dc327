/*
 * Turns app bar offset callbacks into three states and calls onStateChanged only when the state
 * changes.
 */
package com.evdalin.common.view

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarLayoutStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }
    /**
     * Starts as INTERMEDIATE. A first offset of 0 or a full collapse fires a callback, but a first
     * partial offset does not.
     */
    private var state: State = State.INTERMEDIATE
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // An offset of 0 means expanded. An absolute offset at or past totalScrollRange means
        // collapsed, for example -300 with a range of 300.
        if (verticalOffset == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            state = State.EXPANDED
        } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            state = State.COLLAPSED
        } else {
            if (state != State.INTERMEDIATE) {
                onStateChanged(appBarLayout, State.INTERMEDIATE)
            }
            state = State.INTERMEDIATE
        }
    }
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
