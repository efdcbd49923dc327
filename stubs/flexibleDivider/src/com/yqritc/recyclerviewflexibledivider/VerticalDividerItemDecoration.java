// Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration: only the members
// this app calls. A line to the right of each item of a horizontal list, inset by its margin.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    private final int margin;

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        margin = builder.margin;
    }

    /**
     * Top and bottom here leave out the child's Y translation, which the library adds to both ends
     * of the line.
     */
    @Override
    protected Rect bounds(int position, RecyclerView parent, View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        return new Rect(left, child.getTop() + margin, left + size, child.getBottom() - margin);
    }

    @Override
    protected void setOffset(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private int margin;

        public Builder(Context context) {
            super(context);
        }

        /** The divider's top and bottom inset. */
        public Builder margin(int verticalMargin) {
            margin = verticalMargin;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
