// Stand-in for XPopup's BottomListPopupView: a title and a list of texts at the bottom; a tap on
// an item hands its position and text to the listener and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {
    private final LinearLayout body;
    private final LinearLayout list;
    private final TextView titleView;
    private OnSelectListener selectListener;

    public BottomListPopupView(@NonNull Context context) {
        super(context);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        titleView = item(context);
        body.addView(titleView);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        body.addView(scroll);
        bottomPopupContainer.addView(body);
    }

    private TextView item(Context context) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data) {
        titleView.setText(title);
        titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        list.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView view = item(getContext());
            view.setText(text);
            view.setOnClickListener(v -> {
                if (selectListener != null) selectListener.onSelect(position, text);
                // Dismisses after every tap, while XPopup's list popup dismisses only when
                // popupInfo.autoDismiss is on, as it is by default.
                dismiss();
            });
            list.addView(view);
        }
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    public View getPopupImplView() {
        return body;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (popupInfo.isDarkTheme) applyDarkTheme();
        else applyLightTheme();
    }
}
