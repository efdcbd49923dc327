/*
 * Exposes a ConstraintLayout root through ViewBinding; getRoot returns whatever the public,
 * mutable rootLayout field holds at call time.
 */
package com.evdalin.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CommonPageContainerBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
