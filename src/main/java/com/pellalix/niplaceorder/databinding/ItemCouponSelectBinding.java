/*
 * Satisfies ViewBinding for a ConstraintLayout root; getRoot hands back whatever the public,
 * non-final rootView field currently holds.
 */
package com.pellalix.niplaceorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponSelectBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
