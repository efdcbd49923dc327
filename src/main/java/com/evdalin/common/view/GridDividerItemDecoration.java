/*
 * Reserves space between items of a RecyclerView driven by a GridLayoutManager or
 * StaggeredGridLayoutManager and paints dividers into it. getItemOffsets splits the vertical
 * divider width across the columns and drops the bottom gap on the last row; onDraw then fills the
 * gaps with dividerPaint via drawDividers. Both rely on getSpanCount and on the row tests, which
 * branch on layout manager type and orientation.
 */
package com.evdalin.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public int dividerWidth;
    public int dividerHeight;
    public Paint dividerPaint;
    /**
     * Boxed flag, false by default; when true, items in the first row get a top offset of
     * dividerHeight.
     */
    public Boolean drawTopDivider = false;

    public GridDividerItemDecoration(int dividerWidth, int dividerHeight, @ColorInt int color) {
        this.dividerWidth = dividerWidth;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(color);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int spanCount = getSpanCount(parent);
        // Total adapter items, not just attached children, so the last-row test works on the whole
        // data set.
        int childCount = parent.getAdapter().getItemCount();
        //最后一行时底部不需要分割线
        boolean isLastRow = isLastSpanItem(parent, position, spanCount, childCount);
        //按所在列把分割线宽度分摊到左右两侧
        int left = position % spanCount * dividerWidth / spanCount;
        // With spanCount 3 and dividerWidth 30, column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, and column 2 gets 20 and 0. Every cell gives up 20, and each gap between
        // neighbours adds up to 30.
        int right = (spanCount - 1 - position % spanCount) * dividerWidth / spanCount;
        int bottom = isLastRow ? 0 : dividerHeight;
        outRect.set(left, (isFirstSpanItem(parent, position, spanCount, childCount) && drawTopDivider) ? dividerHeight : 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        //绘制分割线
        drawDividers(c, parent);
    }

    //绘制分割线
    public final void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        //设置左右顶底边界
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            boolean isLast = isLastSpanItem(parent, i, spanCount, childCount);
            {
                int left = child.getLeft();
                // The horizontal strip starts below the child's bottom margin and is dividerHeight
                // tall, or zero tall for a last-row item.
                int top = child.getBottom() + params.bottomMargin;
                int right = child.getRight();
                int bottom = top + (isLast ? 0 : dividerHeight);

                if (dividerPaint != null) {
                    canvas.drawRect(left, top, right, bottom, dividerPaint);
                }
            }

            {
                int left = child.getRight() + params.rightMargin;
                int top = child.getTop();
                int right = left + dividerWidth;
                // The vertical strip runs dividerHeight past the child's bottom unless the item is
                // last, so it also fills the corner where it crosses the horizontal strip.
                int bottom = child.getBottom() + (isLast ? 0 : dividerHeight);

                if (dividerPaint != null) {
                    canvas.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }

    public final boolean isFirstSpanItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int currLine = pos / spanCount + 1;
            return currLine == 1;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // For a vertical staggered grid the first spanCount positions form the first row.
                return pos < spanCount;
            } else {
                return pos % spanCount == 0;
            }
        }
        return false;
    }

    public final boolean isLastSpanItem(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int remainder = childCount % spanCount;
            // Rounds the row count up. For example, 7 items in 3 columns give remainder 1 and 3
            // rows, so positions 6 and up fall in row 3 and count as last.
            int totalLine = remainder == 0 ? childCount / spanCount: childCount / spanCount + 1;
            int currLine = pos / spanCount + 1;
            return totalLine == currLine;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // In the vertical staggered case, positions from the largest multiple of spanCount
                // not above childCount onward are last, so 7 items in 3 columns make only position
                // 6 last.
                return pos >= childCount - childCount % spanCount;
            } else {
                return (pos + 1) % spanCount == 0;
            }
        }
        return false;
    }

    //获取列数
    public final int getSpanCount(RecyclerView parent) {
        // Stays -1 when the layout manager is neither grid type.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
}
