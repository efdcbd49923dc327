/*
 * getRoot hands back the current value of the public, non-final rootView field, so a later
 * assignment changes what it returns.
 */
package com.pellalix.niplaceorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PrTopSuccessCellBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
