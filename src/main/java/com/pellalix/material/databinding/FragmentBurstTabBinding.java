/*
 * Wraps a FrameLayout root for ViewBinding. getRoot returns the current value of the public,
 * non-final rootView field, whatever was last assigned.
 */
package com.pellalix.material.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBurstTabBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
