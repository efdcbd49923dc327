// Stand-in for Mojito's IIndicator: the page indicator laid over the gallery.
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

public interface IIndicator {
    void attach(FrameLayout parent);

    void onShow(int position, int total);
}
