/*
 * Exposes a ConstraintLayout root through getRoot, which returns whatever the public, non-final
 * rootView field holds when called.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellItemSearchEmptyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
