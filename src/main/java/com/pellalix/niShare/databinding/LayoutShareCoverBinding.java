/*
 * Wraps a ConstraintLayout root: getRoot returns the current value of the public, non-final
 * rootView field, with no lookup.
 */
package com.pellalix.nishare.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareCoverBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
