/*
 * Holds a ConstraintLayout in a public, assignable field and returns it from getRoot; nothing here
 * looks up or inflates views.
 */
package com.pellalix.usercenter.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding implementation exposing a ConstraintLayout root view.
 */
public final class CellIcMainBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
