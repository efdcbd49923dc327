// Stand-in for Mojito's OnTapCallback: a tap on a page's content.
package net.mikaelzero.mojito.loader;

import android.view.View;

public interface OnTapCallback {
    void onTap(View view, float x, float y);
}
