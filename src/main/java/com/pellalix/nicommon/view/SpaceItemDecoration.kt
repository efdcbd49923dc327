/*
 * Sets per-item spacing for a RecyclerView through getItemOffsets. Every counted item gets a
 * bottom gap, and the item at position 0 can get a top offset. In horizontal mode, items also get
 * right gaps, with optional wider edges at the start and end. The setters and public vars only
 * change fields that are read each time offsets are computed.
 */
package com.pellalix.nicommon.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration(val orientation: Int, space: Int) :
    RecyclerView.ItemDecoration() {
    var space = 0
    private var topEdgeEnabled = true
    var bottomEdgeEnabled = true

    /**
     * 排除的数量
     */
    var startPosition = -1

    private var topOffset = 0
    private var edgeSpace = 0

    /**
     * 是否给 grid layout 每行第一个 item 也设置左边 offset
     * 默认 false ，只给第一个 item 设置
     */
    var spanEdgeEnabled = false

    init {
        this.space = space
        this.topOffset = space
    }

    fun setEdgeSpace(space: Int) {
        this.edgeSpace = space
    }

    fun setTopOffset(offset: Int) {
        this.topOffset = offset
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        // Items before startPosition keep zero offsets; for example, startPosition 2 skips
        // positions 0 and 1, and the default -1 skips none.
        if (adapterPosition < startPosition) {
            return
        }
        outRect.bottom = space
        if (topEdgeEnabled) {
            //第一个
            if (adapterPosition == 0) {
                outRect.top = topOffset
            }
        }
        if (orientation == RecyclerView.HORIZONTAL) {
            if (!bottomEdgeEnabled) {
                outRect.bottom = 0
            }
            outRect.right = space
            val spanCount = getSpanCount2(parent)
            // A left offset goes on position 0, or, with spanEdgeEnabled, on each position
            // divisible by spanCount, such as 0, 3 and 6 for three spans. It is edgeSpace when
            // that is set, otherwise space.
            if (adapterPosition == 0 || (spanEdgeEnabled && adapterPosition % spanCount == 0)) {
                //第一个
                if (edgeSpace != 0) {
                    outRect.left = edgeSpace
                } else {
                    outRect.left = space
                }
            }
            // A nonzero edgeSpace also replaces the right gap of the last item.
            if (edgeSpace != 0 && parent.adapter != null) {
                //最后一个
                if (adapterPosition == parent.adapter!!.itemCount - 1) {
                    outRect.right = edgeSpace
                }
            }
        }

    }

    fun setTopEdgeEnabled(enabled: Boolean) {
        this.topEdgeEnabled = enabled
    }

    /**
     * Returns -1 when the layout manager is missing or is neither grid type.
     */
    fun getSpanCount2(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        return if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.spanCount
        } else -1
    }
}
