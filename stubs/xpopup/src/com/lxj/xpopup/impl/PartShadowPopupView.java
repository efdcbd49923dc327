// Stand-in for XPopup's PartShadowPopupView: the popup's layout drops down under the view it is
// attached to (PopupInfo.atView); the page below that view is dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int max = getMaxHeight();
                if (max > 0 && MeasureSpec.getSize(heightMeasureSpec) > max) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    /** The window starts at the bottom edge of the attached view. */
    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        if (popupInfo.atView == null) return;
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        // This stub always places the popup below the attached view, while XPopup opens it upward
        // when that view sits in the lower half of the screen.
        params.gravity = Gravity.TOP;
        params.y = location[1] + popupInfo.atView.getHeight();
        window.setAttributes(params);
    }
}
