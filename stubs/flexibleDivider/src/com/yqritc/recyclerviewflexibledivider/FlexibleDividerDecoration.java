// Stand-in for recyclerview-flexibledivider's FlexibleDividerDecoration: the part the horizontal
// and vertical dividers share. It leaves room after each item but the last (unless
// showLastDivider) and paints the divider there in its colour.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint = new Paint();
    protected final int size;
    private final boolean showLastDivider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        showLastDivider = builder.showLastDivider;
    }

    /** Where the divider after the child goes. */
    protected abstract Rect bounds(int position, RecyclerView parent, View child);

    /** Room for the divider after an item. */
    protected abstract void setOffset(Rect outRect);

    private boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        return showLastDivider || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent.getChildAdapterPosition(view), parent)) setOffset(outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(position, parent)) c.drawRect(bounds(position, parent, child), paint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * This fixed grey is painted when no colour is set, whereas the library then draws the
         * theme's list divider drawable.
         */
        private int color = 0xFFDDDDDD;
        private int size = 2;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        /** Thickness in pixels. */
        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }
    }
}
