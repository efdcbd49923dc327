/*
 * Holds a ShapeTextView as the whole binding, and getRoot returns whatever has been assigned to
 * rootView.
 */
package com.pellalix.material.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ItemBrandTagBinding implements ViewBinding {
  @NonNull
  public ShapeTextView rootView;

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }
}
