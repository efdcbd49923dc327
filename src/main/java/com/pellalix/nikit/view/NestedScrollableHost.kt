/*
 * Wraps one scrollable child inside a ViewPager2 so that a drag along the pager's axis goes to the
 * child while the child can still scroll that way, and to the pager otherwise. On each intercept
 * pass it finds the nearest ViewPager2 ancestor for the axis and records the down point. Once a
 * move passes the touch slop, it toggles whether ancestors may intercept. It never consumes events
 * itself; the super call still decides interception.
 */
package com.pellalix.nikit.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    var initialX: Float = 0f
    var initialY: Float = 0f
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            var v = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as ViewPager2?
        }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta (finger moving right or down) means content must scroll toward its
        // start, hence the negated sign; 0 and 1 below are the ViewPager2 horizontal and vertical
        // orientations.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun handleInterceptTouchEvent(ev: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // A child that cannot scroll either way takes no part, and the pager handles the gesture
        // normally.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            initialX = ev.x
            initialY = ev.y
            // Blocks interception on down so the pager cannot take the gesture before its
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - initialX
            val dy = ev.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Halving motion along the pager's axis favours the cross axis; e.g. a horizontal
            // pager with dx 40 and dy 30 compares 20 with 30 and treats it as a cross-axis drag.
            val scaleX = if (isVpHorizontal) 0.5f else 1.0f
            val scaleY = if (isVpHorizontal) 1.0f else 0.5f
            var dxAbs = Math.abs(dx) * scaleX
            var dyAbs = Math.abs(dy) * scaleY
            var slop = touchSlop
            if (dxAbs > slop || dyAbs > slop) {
                // A drag mostly across the pager's axis lets ancestors intercept again.
                if (isVpHorizontal == dyAbs > dxAbs) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager's axis, the child keeps the gesture only while it can scroll
                    // in the drag direction; at its edge the pager may take over.
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
