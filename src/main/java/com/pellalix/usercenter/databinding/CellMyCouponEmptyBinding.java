/*
 * Exposes a ConstraintLayout root through getRoot. The public, non-final field holds null until a
 * caller assigns it.
 */
package com.pellalix.usercenter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellMyCouponEmptyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
