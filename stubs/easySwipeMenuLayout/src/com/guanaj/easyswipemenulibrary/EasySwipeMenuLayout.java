// Stand-in for EasySwipeMenuLayout: only the members this app calls. A row whose content slides
// aside under a horizontal swipe to show its left or right menu; one row is open at a time.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class EasySwipeMenuLayout extends ViewGroup {
    private static EasySwipeMenuLayout viewCache;

    private final int contentId, leftMenuId, rightMenuId;
    private boolean canLeftSwipe, canRightSwipe;
    private View content, leftMenu, rightMenu;
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasySwipeMenuLayout);
        contentId = a.getResourceId(R.styleable.EasySwipeMenuLayout_contentView, NO_ID);
        leftMenuId = a.getResourceId(R.styleable.EasySwipeMenuLayout_leftMenuView, NO_ID);
        rightMenuId = a.getResourceId(R.styleable.EasySwipeMenuLayout_rightMenuView, NO_ID);
        canLeftSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canLeftSwipe, true);
        canRightSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canRightSwipe, false);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** The row whose menu is open, if any. */
    public static EasySwipeMenuLayout getViewCache() {
        return viewCache;
    }

    /** Closes the menu. */
    public void resetStatus() {
        scrollTo(0, 0);
        if (viewCache == this) viewCache = null;
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == leftMenuId && leftMenuId != NO_ID) leftMenu = child;
            else if (child.getId() == rightMenuId && rightMenuId != NO_ID) rightMenu = child;
            else if (content == null && (contentId == NO_ID || child.getId() == contentId)) content = child;
        }
        if (rightMenu == null && rightMenuId == NO_ID && getChildCount() > 1 && content == getChildAt(0)) {
            rightMenu = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (content != null) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            height = content.getMeasuredHeight();
        }
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{leftMenu, rightMenu}) {
            if (menu != null) menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, menu.getLayoutParams().width), menuHeight);
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (content != null) content.layout(0, 0, width, content.getMeasuredHeight());
        if (leftMenu != null) leftMenu.layout(-leftMenu.getMeasuredWidth(), 0, 0, leftMenu.getMeasuredHeight());
        if (rightMenu != null) rightMenu.layout(width, 0, width + rightMenu.getMeasuredWidth(), rightMenu.getMeasuredHeight());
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
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (viewCache != null && viewCache != this) viewCache.resetStatus();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX, dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    lastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                int min = canRightSwipe && leftMenu != null ? -leftMenu.getWidth() : 0;
                int max = canLeftSwipe && rightMenu != null ? rightMenu.getWidth() : 0;
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(min, Math.min(max, x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int scroll = getScrollX();
                // The row snaps open or shut at once, and resetStatus closes it the same way,
                // whereas EasySwipeMenuLayout animates these moves.
                if (rightMenu != null && scroll > rightMenu.getWidth() / 2) {
                    scrollTo(rightMenu.getWidth(), 0);
                    viewCache = this;
                } else if (leftMenu != null && -scroll > leftMenu.getWidth() / 2) {
                    scrollTo(-leftMenu.getWidth(), 0);
                    viewCache = this;
                } else {
                    resetStatus();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
