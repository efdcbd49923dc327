// Stand-in for Mojito's IProgress: the loading display of a gallery page.
package net.mikaelzero.mojito.interfaces;

import android.widget.FrameLayout;

public interface IProgress {
    void attach(int position, FrameLayout parent);

    void onStart(int position);

    void onProgress(int position, int progress);

    void onFailed(int position);
}
