/*
 * Wraps a ConstraintLayout as the binding root through a public mutable field that no code here
 * sets, so getRoot returns whatever was last assigned to it, or null.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BrandCategoryItemCellBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

}
