/*
 * Exposes the ConstraintLayout held in rootView as the root view; it provides no child views, bind
 * or inflate method.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellHomeToolBarBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
