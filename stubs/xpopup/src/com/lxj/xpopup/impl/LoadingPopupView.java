// Stand-in for XPopup's LoadingPopupView: a spinner and a line of text in the middle of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
    private final LinearLayout body;
    private final TextView titleView;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setGravity(Gravity.CENTER);
        body.setPadding(pad, pad, pad, pad);
        body.setBackground(XPopupUtils.createDrawable(0xCC000000, 8 * density, 8 * density, 8 * density, 8 * density));
        body.addView(new ProgressBar(context));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(0, pad / 2, 0, 0);
        body.addView(titleView);
        centerPopupContainer.addView(body);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    @Override
    public View getPopupImplView() {
        return body;
    }
}
