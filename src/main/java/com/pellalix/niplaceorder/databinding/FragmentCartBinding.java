/*
 * Holds a LinearLayout in a public, reassignable rootView field and returns it from getRoot.
 */
package com.pellalix.niplaceorder.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCartBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
