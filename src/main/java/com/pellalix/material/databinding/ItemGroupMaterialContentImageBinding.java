/*
 * Wraps a ConstraintLayout root kept in a public, mutable field; getRoot returns it as is, null
 * until a caller assigns it.
 */
package com.pellalix.material.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupMaterialContentImageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
