/*
 * Holds only a mutable root ConstraintLayout for getRoot; with no constructor or bind, it stays
 * null until assigned elsewhere.
 */
package com.pellalix.niplaceorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellMakeSureBrandCouponBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
