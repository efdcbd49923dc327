/*
 * A ScrollView that swallows touches instead of scrolling while scroll is false, and intercepts
 * vertical drags from its children.
 */
package com.pellalix.niShare

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import kotlin.math.abs

open class ProhibitScrollview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {

    val mTouchSlop: Int = 0
    // 是否允许滚动
    var scroll = false
    var downY = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (scroll) {
            super.onTouchEvent(ev)
        } else {
            true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 竖直移动距离超过阈值时拦截事件
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> downY = ev.rawY.toInt()
            // With mTouchSlop at 0, any vertical change counts: a down at rawY 300 then a move to
            // 302 gives 2 > 0 and intercepts.
            MotionEvent.ACTION_MOVE -> if (abs(ev.rawY.toInt() - downY) > mTouchSlop) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
