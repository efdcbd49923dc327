/*
 * Exposes a ConstraintLayout root via getRoot, reading a public field that stays null until a
 * caller sets it.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandCategoryBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
