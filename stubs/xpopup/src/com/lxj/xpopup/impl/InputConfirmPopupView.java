// Stand-in for XPopup's InputConfirmPopupView: a confirm popup with a text field; confirm hands
// the text to the listener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final EditText editText;
    private OnInputConfirmListener inputConfirmListener;

    /** With a bindLayoutId, its view with the id et_input is the text field. */
    public InputConfirmPopupView(@NonNull Context context, int bindLayoutId) {
        super(context, bindLayoutId);
        if (bindLayoutId != 0) {
            editText = getPopupImplView().findViewById(id("et_input"));
        } else {
            editText = new EditText(context);
            ((LinearLayout) getPopupImplView()).addView(editText, 2);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint) {
        if (inputContent != null) editText.setText(inputContent);
        editText.setHint(hint);
        return this;
    }

    public InputConfirmPopupView setInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString().trim());
        // Always dismisses, while XPopup does so only when popupInfo.autoDismiss is on.
        dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
