/*
 * Turns a LinearLayoutManager into a paged list that reports page events to a
 * PageSelectedListener. A PagerSnapHelper made in the constructor is attached when the manager
 * joins a RecyclerView, so scrolling snaps to one page. The scroll overrides store the sign of the
 * latest step in scrollDelta, which the child-detach callback reads to tell which side a page left
 * from. When scrolling goes idle, the snapped page is reported.
 */
package com.evdalin.common.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.view.listener.PageSelectedListener;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public PageSelectedListener listener;
    public PagerSnapHelper snapHelper;
    public int scrollDelta;
    public RecyclerView recyclerView;
    public RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires onInit only when the attaching child leaves exactly one child laid out, as
            // with the first page of an empty list; attaches that find two or more children stay
            // silent.
            if (listener != null && getChildCount() == 1) {
                listener.onInit();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // scrollDelta holds the last dx or dy, so a step of 40 marks the released page as the
            // front one, a step of -40 as the back one, and 0 counts as forward.
            if (scrollDelta >= 0) {
                // Front one is released.
                if (listener != null) {
                    listener.onPageRelease(true, getPosition(view));
                }
            } else {
                // Back one is released.
                if (listener != null) {
                    listener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // init runs here so snapHelper exists before onAttachedToWindow uses it; being final, a
        // subclass cannot replace it.
        init();
    }

    public final void init() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing before adding keeps a single registration when the manager is attached to a
        // window more than once.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // When settle down

                View snapView = snapHelper.findSnapView(this);
                // findSnapView may return null when there are no children, and nothing is reported
                // then.
                if (snapView == null) {
                    break;
                }
                int nowIndex = getPosition(snapView);

                // Reports only while exactly one child is laid out; the second argument flags the
                // last item, so with 5 items and nowIndex 4 it is true.
                if (listener != null && getChildCount() == 1) {
                    listener.onPageSelected(nowIndex, nowIndex == getItemCount() - 1);
                }
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                // When scrolling

                View snapView2 = snapHelper.findSnapView(this);
                int nowIndex2 = getPosition(snapView2);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                // hand move

                View snapView3 = snapHelper.findSnapView(this);
                int nowIndex3 = snapView3 == null ? RecyclerView.NO_POSITION : getPosition(snapView3);
                break;
            default:
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before delegating, because super may recycle views while it scrolls and the
        // detach callback then needs this step's direction.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }


    public void setListener(PageSelectedListener listener) {
        this.listener = listener;
    }
}
