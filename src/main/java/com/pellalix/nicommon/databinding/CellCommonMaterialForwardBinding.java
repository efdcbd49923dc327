/*
 * Returns the FrameLayout held in the public rootView field, which stays null until a caller
 * assigns it.
 */
package com.pellalix.nicommon.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellCommonMaterialForwardBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
