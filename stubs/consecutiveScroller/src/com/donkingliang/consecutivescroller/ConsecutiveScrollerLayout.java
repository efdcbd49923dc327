// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: only the members this app uses.
// A vertical stack of children scrolled as one page: children of match_parent height fill the
// screen and scroll themselves once the stack has scrolled down to them.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * Children that implement IConsecutiveScroller are never asked for their inner views, and the
 * library's child attributes such as sticky or consecutive flags are never read. A scrollable
 * child is therefore not scrolled in one flow with the stack, as ConsecutiveScroller does it; it
 * only gets the touches this layout leaves to it.
 */
public class ConsecutiveScrollerLayout extends ViewGroup {
    private final OverScroller scroller;
    private final int touchSlop, minFling, maxFling;
    private VelocityTracker velocity;
    private float downY, lastY;
    private boolean dragging;
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeight = lp.height == LayoutParams.MATCH_PARENT
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight()
                    + lp.leftMargin + lp.rightMargin, lp.width), childHeight);
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        contentHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        scrollTo(0, Math.min(getScrollY(), maxScroll()));
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return direction > 0 ? getScrollY() < maxScroll() : getScrollY() > 0;
    }

    /** The child under y (in this view's coordinates) scrolls itself in that direction. */
    private boolean childScrolls(float y, int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float top = child.getTop() - getScrollY();
            if (y >= top && y < top + child.getHeight()) return child.canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                int direction = dy < 0 ? 1 : -1;
                // up: the stack scrolls first; down: the child under the finger scrolls first
                boolean mine = direction > 0 ? canScrollVertically(1) : canScrollVertically(-1) && !childScrolls(downY, -1);
                if (Math.abs(dy) > touchSlop && mine) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocity == null) velocity = VelocityTracker.obtain();
        velocity.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, Math.max(0, Math.min(maxScroll(), (int) (getScrollY() + lastY - ev.getY()))));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocity.computeCurrentVelocity(1000, maxFling);
                int v = (int) -velocity.getYVelocity();
                if (Math.abs(v) > minFling) {
                    scroller.fling(0, getScrollY(), 0, v, 0, 0, 0, maxScroll());
                    postInvalidateOnAnimation();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocity.recycle();
                velocity = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** Scroll states passed to the listener: idle, dragged by touch, flinging. */
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_TOUCH_SCROLL = 1, SCROLL_STATE_FLING = 2;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener scrollChangeListener;

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null && t != oldt) {
            int state = dragging ? SCROLL_STATE_TOUCH_SCROLL : scroller.isFinished() ? SCROLL_STATE_IDLE : SCROLL_STATE_FLING;
            scrollChangeListener.onScrollChange(this, t, oldt, state);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
