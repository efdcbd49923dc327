/*
 * Returns the ConstraintLayout held in the public rootView field; nothing here assigns that field,
 * so it stays null until a caller sets it.
 */
package com.pellalix.nicommon.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellCommonMaterialImageBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
