/*
 * Implements ViewBinding where the root is an AppCompatTextView; getRoot returns the public,
 * assignable rootView field unchanged.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemBottomGridBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
