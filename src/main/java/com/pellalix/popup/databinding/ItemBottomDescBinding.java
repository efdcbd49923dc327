/*
 * Wraps one ConstraintLayout root for ViewBinding; getRoot returns the rootView field, which is
 * public and not final.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBottomDescBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
