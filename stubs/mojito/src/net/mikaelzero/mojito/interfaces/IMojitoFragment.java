// Stand-in for Mojito's IMojitoFragment: a gallery page as its cover sees it.
package net.mikaelzero.mojito.interfaces;

import androidx.fragment.app.Fragment;

public interface IMojitoFragment {
    Fragment providerContext();
}
