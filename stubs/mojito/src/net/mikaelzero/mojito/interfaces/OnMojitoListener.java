// Stand-in for Mojito's OnMojitoListener: taps and long presses on gallery pages.
package net.mikaelzero.mojito.interfaces;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface OnMojitoListener {
    void onClick(View view, float x, float y, int position);

    void onLongClick(FragmentActivity fragmentActivity, View view, float x, float y, int position);
}
