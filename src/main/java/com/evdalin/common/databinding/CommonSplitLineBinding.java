package com.evdalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a plain View as the binding root; getRoot returns whatever rootView holds when it is
 * called.
 */
public final class CommonSplitLineBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
