// Stand-in for Mojito's NumIndicator: "position/total" at the top of the gallery.
package net.mikaelzero.mojito.impl;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.mikaelzero.mojito.interfaces.IIndicator;

public class NumIndicator implements IIndicator {
    private TextView text;

    @Override
    public void attach(FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        int top = (int) (40 * parent.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        lp.topMargin = top;
        parent.addView(text, lp);
    }

    @Override
    public void onShow(int position, int total) {
        text.setText((position + 1) + "/" + total);
    }
}
