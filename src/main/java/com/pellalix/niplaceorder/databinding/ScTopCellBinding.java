/*
 * Exposes a ConstraintLayout as the binding root; having no bind or inflate method, rootView must
 * be assigned by the caller before getRoot is used.
 */
package com.pellalix.niplaceorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScTopCellBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
