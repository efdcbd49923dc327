/*
 * Exposes a LinearLayout as a view binding's root, returning whatever view the rootLayout field
 * currently holds.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentActivityListBinding implements ViewBinding {
@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public LinearLayout rootLayout;
}
