/*
 * Wraps a ViewPager2 and decides, during each touch gesture, whether its parent may take the
 * gesture over. onFinishInflate picks the first direct ViewPager2 child. onInterceptTouchEvent
 * records the down point, and on each move the handle methods compare total horizontal and
 * vertical travel and call requestDisallowInterceptTouchEvent on the parent. Drags along the
 * pager's axis are kept from the parent except when pushing past the first or last page, and drags
 * across that axis are released to it.
 */
package com.pellalix.nicommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ViewPager2Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {
    var viewPager: ViewPager2? = null
    var downX = 0
    var downY = 0
    var interceptEnabled = true


    fun handleHorizontalMove(x: Int, dx: Int, dy: Int) {
        val adapter = viewPager?.adapter ?: return
        if (dx > dy) {
            val current = viewPager?.currentItem
            val count = adapter.itemCount
            // The parent is blocked unless the pager is on page 0 dragging right or on the last
            // page dragging left. For example, with 5 pages, on page 4 and x - downX = -30, the
            // argument is false and the parent may intercept. Equal dx and dy change nothing.
            if (current == null || current != 0 || x - downX <= 0) {
                parent.requestDisallowInterceptTouchEvent(current == null || current != count - 1 || x - downX >= 0)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        } else if (dy > dx) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    fun handleVerticalMove(y: Int, dx: Int, dy: Int) {
        val adapter = viewPager?.adapter ?: return
        val current = viewPager?.currentItem
        val count = adapter.itemCount
        if (dy > dx) {
            //竖直
            if (current == null || current != 0 || y - downY <= 0) {
                parent.requestDisallowInterceptTouchEvent(current == null || current != count - 1 || y - downY >= 0)
            } else {
                //往下滑动
                parent.requestDisallowInterceptTouchEvent(false)
            }
        } else if (dx > dy) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = getChildAt(i)
                if (childAt is ViewPager2) {
                    viewPager = childAt
                    break
                }
            }
        }
        // Only direct children are searched. Without a ViewPager2 child, inflation fails here, and
        // the !! uses in onInterceptTouchEvent rely on this check.
        if (viewPager == null) {
            throw IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2")
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!viewPager!!.isUserInputEnabled || (viewPager!!.adapter != null && viewPager!!.adapter!!.itemCount <= 1)) {
            //viewPager的user input 不可用或只有一页，直接return
            return super.onInterceptTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // With interceptEnabled false, the parent is blocked from the down event onward
                // until a move decision changes it.
                parent.requestDisallowInterceptTouchEvent(!interceptEnabled)
            }
            MotionEvent.ACTION_MOVE -> {
                val newX = ev.x.toInt()
                val newY = ev.y.toInt()
                // Distances are measured from the down point, not from the previous event, so the
                // axis is judged over the whole drag so far.
                val dx = abs(newX - downX)
                val dy = abs(newY - downY)
                if (viewPager!!.orientation == ViewPager2.ORIENTATION_VERTICAL) {
                    handleVerticalMove(newY, dx, dy)
                } else if (viewPager!!.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    handleHorizontalMove(newX, dx, dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL->{
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
