/*
 * Holds a constraint-layout root in a mutable field that callers assign directly; getRoot returns
 * it as is, null until set.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellCouponBannerBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
