package com.evdalin.common.view

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Lets a horizontal list nested in a vertical page keep its own sideways swipes: once a move is
 * more sideways than upright, the parents may not take the gesture. With holdAtEdge false the
 * parents get it back when the list cannot scroll further that way.
 */
class HorizontalNestChildTouchListener(context: Context, private val holdAtEdge: Boolean = true) :
    RecyclerView.SimpleOnItemTouchListener() {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                rv.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                val dy = e.y - downY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val sideways = abs(dx) > abs(dy)
                    val canScroll = holdAtEdge || rv.canScrollHorizontally(if (dx < 0) 1 else -1)
                    rv.parent?.requestDisallowInterceptTouchEvent(sideways && canScroll)
                }
            }
        }
        return false
    }
}
