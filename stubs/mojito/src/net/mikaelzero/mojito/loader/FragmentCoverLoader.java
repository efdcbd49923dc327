// Stand-in for Mojito's FragmentCoverLoader: a view laid over one gallery page, told when the page
// is dragged and when its content starts and ends loading.
package net.mikaelzero.mojito.loader;

import android.view.View;

import net.mikaelzero.mojito.interfaces.IMojitoFragment;

public interface FragmentCoverLoader {
    /** The cover view, or null for none. */
    View attach(IMojitoFragment fragment, boolean hideCover);

    void move(float moveX, float moveY);

    void startLoad(boolean isFirst, boolean isLoading);

    void endLoad(boolean isFirst, boolean isLoading);
}
