// Stand-in for XPopup's BasePopupView: only the members this app calls or overrides.
// The popup is a full-screen view shown in its own dialog window over the page: it dims the page,
// holds the popup's layout in a container the subclasses place, and dismisses on back and on a
// touch outside that container as its PopupInfo allows.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout implements LifecycleEventObserver {
    static final int DARK_COLOR = 0xFF333333;
    static final int LIGHT_COLOR = Color.WHITE;
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo;
    /** The window the popup shows in; null before the first show and after destroy. */
    public Dialog dialog;
    private View popupImplView;
    private boolean created;
    private boolean destroying;
    private boolean showPending;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showTask = this::doShow;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout shown in the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The view the layout goes into; subclasses place it in this full-screen view. */
    protected ViewGroup getPopupContainer() {
        return this;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** The root of the popup's layout. */
    public View getPopupImplView() {
        return popupImplView;
    }

    /** Sets the dialog window's size and place; full screen here. */
    protected void placeWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(Boolean.FALSE.equals(popupInfo.isMoveUpToKeyboard)
                ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Called once, when the layout has been inflated. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    /** Called each time the popup has been shown, after onShow. */
    protected void doAfterShow() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    protected void applyDarkTheme() {
    }

    protected void applyLightTheme() {
    }

    /** Shows the popup from the main loop, after the caller's code has run. */
    public BasePopupView show() {
        if (isShow() || showPending) return this;
        showPending = true;
        handler.post(showTask);
        return this;
    }

    private void doShow() {
        if (!showPending) return;
        showPending = false;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (popupInfo.borderRadius < 0) popupInfo.borderRadius = 10 * getResources().getDisplayMetrics().density;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (dialog == null) {
            if (!created && getImplLayoutId() != 0) {
                popupImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), getPopupContainer(), false);
                getPopupContainer().addView(popupImplView);
            }
            if (getPopupContainer() instanceof MaxSizeLayout) {
                ((MaxSizeLayout) getPopupContainer()).setLimits(getMaxWidth(), getMaxHeight(), getPopupHeight());
            }
            setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? SHADOW_COLOR : Color.TRANSPARENT);
            dialog = new PopupDialog(this);
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
            }
            if (!created) {
                created = true;
                onCreate();
                if (callback != null) callback.onCreated(this);
            }
        }
        if (callback != null) callback.beforeShow(this);
        dialog.show();
        placeWindow(dialog.getWindow());
        onShow();
        if (callback != null) callback.onShow(this);
        // This stub has no show animation, so doAfterShow runs as soon as the window is shown and
        // placed; XPopup calls it only after its show animation has ended.
        doAfterShow();
    }

    /** Dismisses the popup; one still waiting to show is not shown. */
    public void dismiss() {
        if (showPending) {
            showPending = false;
            handler.removeCallbacks(showTask);
        }
        if (!isShow()) return;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.beforeDismiss(this);
        dialog.dismiss();
        onDismiss();
        if (callback != null) callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss && !destroying) destroy();
    }

    /** Dismisses, then runs the task. */
    public void dismissWith(Runnable task) {
        dismiss();
        // The task runs right after dismiss returns, because this stub has no dismiss animation to
        // wait for; XPopup keeps the task and runs it once the popup has finished dismissing.
        if (task != null) task.run();
    }

    /** Dismisses and lets the window go; the popup leaves its activity's lifecycle. */
    public void destroy() {
        destroying = true;
        dismiss();
        destroying = false;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        dialog = null;
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().removeObserver(this);
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    }

    void onBackPressedInternal() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (Boolean.TRUE.equals(popupInfo.dismissOnBackPressed)) dismiss();
    }

    /** A touch that ends outside the popup's container dismisses it, if allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View c = getPopupContainer();
            boolean inside = c == this || (event.getX() >= c.getLeft() && event.getX() < c.getRight()
                    && event.getY() >= c.getTop() && event.getY() < c.getBottom());
            if (!inside && Boolean.TRUE.equals(popupInfo.dismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    /** The dialog window a popup shows in: see-through, no title, back goes to the popup. */
    static class PopupDialog extends Dialog {
        private final BasePopupView popup;

        PopupDialog(BasePopupView popup) {
            super(popup.getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            this.popup = popup;
            setContentView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void onBackPressed() {
            popup.onBackPressedInternal();
        }
    }

    /** A FrameLayout that keeps within a maximum width and height, or a fixed height. */
    static class MaxSizeLayout extends FrameLayout {
        private int maxWidth, maxHeight, fixedHeight;

        MaxSizeLayout(Context context) {
            super(context);
        }

        void setLimits(int maxWidth, int maxHeight, int fixedHeight) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.fixedHeight = fixedHeight;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            }
            if (fixedHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
            } else if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
