/*
 * Wraps a FrameLayout root for ViewBinding. getRoot returns whatever value is currently assigned
 * to the public, non-final rootView field.
 */
package com.pellalix.material.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterMaterialVideoUsehelpBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
