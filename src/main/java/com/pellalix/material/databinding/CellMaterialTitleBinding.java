/*
 * Wraps a LinearLayout root for ViewBinding. getRoot returns whatever value is currently assigned
 * to the public, non-final rootView field.
 */
package com.pellalix.material.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellMaterialTitleBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
