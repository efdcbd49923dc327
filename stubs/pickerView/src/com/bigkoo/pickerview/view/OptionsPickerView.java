// Stand-in for Android-PickerView's OptionsPickerView: only the members this app calls. A sheet
// at the bottom of the decor view with up to three linked wheels (each column lists the children
// of the row chosen to its left), cancel and confirm; confirm reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final ViewGroup decorView;
    private final OnOptionsSelectListener listener;
    private final FrameLayout root;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, ViewGroup decorView, OnOptionsSelectListener listener,
                             int option1, int option2, int option3) {
        this.decorView = decorView != null ? decorView
                : (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        this.listener = listener;
        this.selected = new int[]{option1, option2, option3};
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            dismiss();
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
        });
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        sheet.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final int column = i;
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[column] = newVal;
                for (int next = column + 1; next < 3; next++) selected[next] = 0;
                fill();
            });
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        sheet.addView(row);
        root.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill();
    }

    /** Shows each column's items for the rows chosen to its left. */
    private void fill() {
        List<T> col1 = options1;
        List<T> col2 = options2 == null || col1 == null || selected[0] >= options2.size() ? null : options2.get(selected[0]);
        List<T> col3 = options3 == null || col2 == null || selected[0] >= options3.size()
                || selected[1] >= options3.get(selected[0]).size() ? null : options3.get(selected[0]).get(selected[1]);
        List<?>[] columns = {col1, col2, col3};
        for (int i = 0; i < 3; i++) {
            List<?> items = columns[i];
            NumberPicker wheel = wheels[i];
            if (items == null || items.isEmpty()) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            String[] labels = new String[items.size()];
            // Labels come from toString only, whereas the library's wheel shows getPickerViewText
            // for items that implement IPickerViewData.
            for (int j = 0; j < labels.length; j++) labels[j] = String.valueOf(items.get(j));
            wheel.setVisibility(View.VISIBLE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(labels.length - 1);
            wheel.setDisplayedValues(labels);
            selected[i] = Math.min(Math.max(selected[i], 0), labels.length - 1);
            wheel.setValue(selected[i]);
        }
    }

    /**
     * Showing and dismissing happen at once here, without the library's slide animations.
     */
    public void show() {
        if (isShowing()) return;
        fill();
        decorView.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) decorView.removeView(root);
    }
}
