/*
 * Satisfies ViewBinding for a ConstraintLayout root; getRoot returns the current value of the
 * public, non-final rootView field unchanged.
 */
package com.pellalix.niplaceorder.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemMakeSureBrandV2Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
