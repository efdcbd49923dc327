/*
 * Holds a ConstraintLayout root that callers assign directly; getRoot returns that field
 * unchanged, which stays null until it is assigned.
 */
package com.pellalix.nishare.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemSelectedSharedLineBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
