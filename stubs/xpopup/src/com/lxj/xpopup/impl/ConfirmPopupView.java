// Stand-in for XPopup's ConfirmPopupView: title, content, cancel and confirm buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final View body;
    private final TextView titleTextView;
    private final TextView contentTextView;
    private final TextView cancelTextView;
    private final TextView confirmTextView;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * With a bindLayoutId, that layout is shown instead of the built-in one; its views are found
     * by the ids tv_title, tv_content, tv_cancel and tv_confirm.
     */
    public ConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context);
        if (bindLayoutId != 0) {
            body = LayoutInflater.from(context).inflate(bindLayoutId, centerPopupContainer, false);
            titleTextView = body.findViewById(id("tv_title"));
            contentTextView = body.findViewById(id("tv_content"));
            cancelTextView = body.findViewById(id("tv_cancel"));
            confirmTextView = body.findViewById(id("tv_confirm"));
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(20);
            layout.setPadding(pad, pad, pad, dp(8));
            titleTextView = text(context, 16, Color.parseColor("#333333"));
            contentTextView = text(context, 14, Color.parseColor("#333333"));
            contentTextView.setPadding(0, dp(12), 0, dp(12));
            layout.addView(titleTextView);
            layout.addView(contentTextView);
            LinearLayout buttons = new LinearLayout(context);
            cancelTextView = text(context, 16, Color.parseColor("#999999"));
            confirmTextView = text(context, 16, Color.parseColor("#333333"));
            cancelTextView.setText("取消");
            confirmTextView.setText("确定");
            for (TextView button : new TextView[]{cancelTextView, confirmTextView}) {
                button.setPadding(0, dp(12), 0, dp(12));
                buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            layout.addView(buttons);
            body = layout;
        }
        centerPopupContainer.addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (cancelTextView != null) cancelTextView.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        if (confirmTextView != null) confirmTextView.setOnClickListener(v -> onConfirmClick());
    }

    /**
     * Always dismisses after confirm, while XPopup dismisses here only when popupInfo.autoDismiss
     * is on, as it is by default.
     */
    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
        dismiss();
    }

    int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private TextView text(Context context, int sp, int color) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The hint argument is ignored in this stub. XPopup keeps it and uses it as the hint of the
     * input popup's text field.
     */
    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        if (titleTextView != null) {
            titleTextView.setText(title);
            titleTextView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
        }
        if (contentTextView != null) {
            contentTextView.setText(content);
            contentTextView.setVisibility(content == null || content.length() == 0 ? GONE : VISIBLE);
        }
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        if (cancelTextView != null && text != null && text.length() > 0) cancelTextView.setText(text);
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        if (confirmTextView != null && text != null && text.length() > 0) confirmTextView.setText(text);
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn(boolean hide) {
        if (cancelTextView != null) cancelTextView.setVisibility(hide ? GONE : VISIBLE);
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public TextView getCancelTextView() {
        return cancelTextView;
    }

    public TextView getConfirmTextView() {
        return confirmTextView;
    }

    @Override
    public View getPopupImplView() {
        return body;
    }

    @Override
    protected int getMaxWidth() {
        // Fixed at 80% of the screen width here. XPopup uses that width only when
        // popupInfo.maxWidth is 0, and otherwise takes that setting.
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (body.getBackground() == null) {
            if (popupInfo.isDarkTheme) applyDarkTheme();
            else applyLightTheme();
        }
    }
}
