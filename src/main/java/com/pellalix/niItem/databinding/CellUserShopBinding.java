/*
 * Wraps a FrameLayout root; getRoot returns the public rootView field, which must be assigned
 * before it is called.
 */
package com.pellalix.niitem.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellUserShopBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
