// Stand-in for XPopup's BottomPopupView: the popup's layout at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // A plain layout here, so unlike XPopup's bottom popup this one cannot be dragged down to
        // dismiss.
        bottomPopupContainer = new MaxSizeLayout(context);
        addView(bottomPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return bottomPopupContainer;
    }

    @Override
    protected void applyDarkTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(DARK_COLOR, popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }

    @Override
    protected void applyLightTheme() {
        getPopupImplView().setBackground(XPopupUtils.createDrawable(LIGHT_COLOR, popupInfo.borderRadius, popupInfo.borderRadius, 0, 0));
    }
}
