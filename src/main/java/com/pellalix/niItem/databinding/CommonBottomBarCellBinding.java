/*
 * Wraps a CardView root; getRoot returns the public, mutable rootView field, so callers must
 * assign it before asking for the root.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * 底部tab 单个cell
 */
public final class CommonBottomBarCellBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
