/*
 * Returns the ShapeTextView held in the public rootView field, which stays null until a caller
 * assigns it.
 */
package com.pellalix.nicommon.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class CommonServicetagItemBinding implements ViewBinding {
  @NonNull
  public ShapeTextView rootView;

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }
}
