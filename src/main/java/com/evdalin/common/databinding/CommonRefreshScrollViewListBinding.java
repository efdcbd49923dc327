package com.evdalin.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a FrameLayout root through ViewBinding; getRoot returns the current value of the public,
 * mutable rootLayout field.
 */
public final class CommonRefreshScrollViewListBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
