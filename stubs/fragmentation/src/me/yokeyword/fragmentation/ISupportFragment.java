// Stand-in for Fragmentation's ISupportFragment: only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** Launch modes of start(fragment, launchMode). */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    /** Called on a fragment already in the stack when it is started again (SINGLETOP/SINGLETASK). */
    void onNewBundle(Bundle args);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    /** Returns true when the fragment handled the back press. */
    boolean onBackPressedSupport();

    void onSupportVisible();

    void onSupportInvisible();
}
