/*
 * Coordinates vertical nested scrolling between an outer root list and a child view that holds a
 * category list and a main child list, all registered through the setters. On each pre-scroll, the
 * current top of childView decides which view moves. While the top is above zero, the root list
 * takes the scroll until childView reaches the top. At zero the inner lists scroll, and upward
 * motion they cannot absorb goes back to the root list. Nothing happens until childView is set,
 * and leftover distances reported after the scroll are ignored.
 */
package com.pellalix.niItem.brand_domain.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.pellalix.viewmodel.business.log.LogUtil

/**
 * 注意递归向下滚动判定，优先级是：
 *  1. childView.top
 *  2. parent view
 *  3. mainRecyclerView(children recycler view)
 *  4. rootList(RecyclerView)
 *
 */
class NestedScrollLayout2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), NestedScrollingParent2 {

    private var rootList: RecyclerView? = null
    private var childView: View? = null
    private var categoryView: RecyclerView? = null
    private var childMainView: RecyclerView? = null
    private var nestedAxes: Int = 0

    fun setRootList(recyclerView: RecyclerView?) {
        rootList = recyclerView
    }

    fun setChildView(mChildView: View?) {
        childView = mChildView
    }

    fun setCategoryView(recyclerView: RecyclerView) {
        categoryView = recyclerView
    }

    fun setChildMainView(view: RecyclerView) {
        childMainView = view
    }

    /**
     * The inner lists jump at once, while the root list scrolls smoothly to its first item.
     */
    fun scrollAllToTop() {
        childMainView?.scrollToPosition(0)
        categoryView?.scrollToPosition(0)
        rootList?.smoothScrollToPosition(0)
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Accepts only a purely vertical axis, so horizontal or combined axes are refused.
        return (axes == ViewCompat.SCROLL_AXIS_VERTICAL)
    }

    override fun getNestedScrollAxes(): Int = nestedAxes

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        nestedAxes = axes
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        LogUtil.logMessage("onNestedPreScroll: [$target, $dx, $dy, consumed, ${type}, $childView, ${childMainView?.parent}")

        // Dispatch by the view that started the scroll: category list, child list, or anything else
        if (childView != null) {
            if (target == this.categoryView) {
                scrollCategory(childView!!.top, dy, consumed)
            } else if (target == childMainView || target == childMainView?.parent) {
                scrollChild(childView!!.top, dy, consumed)
            } else {
                scrollParent(childView!!.top, dy, consumed)
            }
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        LogUtil.logMessage("----------onStopNestedScroll: [$target, $type]")
        // Clearing this makes getNestedScrollAxes report no active scroll between gestures.
        nestedAxes = 0
    }

    /**
     * Handles targets other than the two registered lists. At top zero, a downward dy goes whole
     * to childMainView. An upward dy goes to childMainView while it can still scroll up, and
     * otherwise to rootList; either way all of it is consumed. With no childMainView, nothing is
     * consumed.
     */
    private fun scrollParent(parentTop: Int, dy: Int, consumed: IntArray) {
        LogUtil.logMessage("onParentScrolling: [$parentTop, $dy]")
        if (parentTop == 0) {
            val cRv = childMainView
            if (dy > 0 && cRv != null) {
                cRv.scrollBy(0, dy)
                consumed[1] = dy
            } else if (cRv != null) {
                if (!cRv.canScrollVertically(dy)) {
                    consumed[1] = dy
                    if (cRv == childMainView) {
                        rootList?.scrollBy(0, dy)
                    }
                } else {
                    consumed[1] = dy
                    cRv.scrollBy(0, dy)
                }
            }
        } else {
            // Consumes only the part beyond the remaining offset: top 30 and dy 50 consume 20 and
            // leave 30 for the target, while a dy of 30 or less consumes nothing.
            if (parentTop < dy) {
                consumed[1] = dy - parentTop
            }
        }
    }

    // While the child view is not yet at the top, the root list takes the scroll, limited to the remaining offset
    private fun scrollChild(parentTop: Int, dy: Int, consumed: IntArray) {
        LogUtil.logMessage("onChildScrolling: [$parentTop, $dy, consumed]")
        // At the top, a downward dy is left unconsumed so the child list scrolls itself.
        if (parentTop == 0) {
            if (dy < 0) {
                if (childMainView == null) {
                    consumed[1] = dy
                    // rootList must have been set, since a null here throws.
                    rootList!!.scrollBy(0, dy)
                } else if (!childMainView!!.canScrollVertically(dy)) {
                    consumed[1] = dy
                    rootList!!.scrollBy(0, dy)
                }
            }
        } else {
            if (dy < 0 || parentTop > dy) {
                consumed[1] = dy
                rootList!!.scrollBy(0, dy)
            } else {
                consumed[1] = dy
                rootList!!.scrollBy(0, parentTop)
            }
        }
    }

    /**
     * Works like scrollChild except at top zero. There, an upward dy the category list cannot
     * absorb is consumed without moving rootList, so that motion is swallowed.
     */
    private fun scrollCategory(parentTop: Int, dy: Int, consumed: IntArray) {
        LogUtil.logMessage("onChildCategoryScrolling: [$parentTop, $dy, consumed]")
        if (parentTop == 0) {
            if (dy < 0) {
                if (categoryView == null) {
                    consumed[1] = dy
                } else if (!categoryView!!.canScrollVertically(dy)) {
                    consumed[1] = dy
                }
            }
        } else {
            if (dy < 0 || parentTop > dy) {
                consumed[1] = dy
                rootList!!.scrollBy(0, dy)
            } else {
                consumed[1] = dy
                rootList!!.scrollBy(0, parentTop)
            }
        }
    }
}
