/*
 * Implements ViewBinding for a ConstraintLayout root; getRoot returns the public, assignable
 * rootView field directly.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogGetCouponListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
