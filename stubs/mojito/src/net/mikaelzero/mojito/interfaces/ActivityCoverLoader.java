// Stand-in for Mojito's ActivityCoverLoader: told when the gallery opens and when its page changes.
package net.mikaelzero.mojito.interfaces;

import androidx.fragment.app.FragmentActivity;

public interface ActivityCoverLoader {
    void attach(FragmentActivity activity);

    void pageChange(IMojitoFragment fragment, int totalSize, int position);
}
