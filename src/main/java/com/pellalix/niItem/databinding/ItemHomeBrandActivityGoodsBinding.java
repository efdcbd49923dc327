/*
 * Returns the ConstraintLayout held in the public, non-final rootView field through getRoot; the
 * class declares no children, constructor or lookup method.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemHomeBrandActivityGoodsBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
