// Stand-in for ViewPagerLayoutManager's base layout manager: a horizontal row of pages spaced by
// itemSpace that restyles each page by its distance from the centre as the row scrolls, and knows
// the page nearest the centre.
package com.leochuan;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewPagerLayoutManager extends LinearLayoutManager {
    private final int itemSpace;

    protected ViewPagerLayoutManager(Context context, int itemSpace) {
        super(context, HORIZONTAL, false);
        this.itemSpace = itemSpace;
    }

    /** Styles a page; offset is its distance from the centre in page widths (0 = centred). */
    protected abstract void setItemViewProperty(View itemView, float offset);

    @Override
    public void calculateItemDecorationsForChild(View child, Rect outRect) {
        super.calculateItemDecorationsForChild(child, outRect);
        outRect.left += itemSpace / 2;
        outRect.right += itemSpace - itemSpace / 2;
    }

    private void restyle() {
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            float width = Math.max(1, getDecoratedMeasuredWidth(child));
            setItemViewProperty(child, (childCentre - centre) / width);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        restyle();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        restyle();
        return scrolled;
    }

    /** The adapter position of the page nearest the centre. */
    public int getCurrentPosition() {
        float centre = getWidth() / 2f, best = Float.MAX_VALUE;
        int position = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - centre);
            if (distance < best) {
                best = distance;
                position = getPosition(child);
            }
        }
        return position;
    }
}
