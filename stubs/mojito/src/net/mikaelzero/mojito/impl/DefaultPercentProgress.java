// Stand-in for Mojito's DefaultPercentProgress: a centred percentage while a page loads.
package net.mikaelzero.mojito.impl;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.mikaelzero.mojito.interfaces.IProgress;

public class DefaultPercentProgress implements IProgress {
    private TextView text;

    @Override
    public void attach(int position, FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setVisibility(View.GONE);
        parent.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }

    @Override
    public void onStart(int position) {
        text.setText("0%");
        text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgress(int position, int progress) {
        text.setText(progress + "%");
        text.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailed(int position) {
        text.setVisibility(View.GONE);
    }
}
