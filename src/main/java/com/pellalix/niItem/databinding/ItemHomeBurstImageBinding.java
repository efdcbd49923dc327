/*
 * Returns the ShapeFrameLayout held in the public, non-final rootView field through getRoot; it
 * declares no children, constructor or lookup method.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;

public final class ItemHomeBurstImageBinding implements ViewBinding {
  @NonNull
  public ShapeFrameLayout rootView;

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }
}
