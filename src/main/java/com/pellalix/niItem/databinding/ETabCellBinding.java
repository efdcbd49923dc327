/*
 * Exposes a CommonTabLayout as a view binding's root, returning whatever view the rootLayout field
 * currently holds.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;

public final class ETabCellBinding implements ViewBinding {
@NonNull @Override
public CommonTabLayout getRoot() {
    return this.rootLayout;
}

@NonNull public CommonTabLayout rootLayout;
}
