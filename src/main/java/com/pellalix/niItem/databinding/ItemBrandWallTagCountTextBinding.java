/*
 * Exposes a ShapeTextView root through getRoot; with no constructor or bind, callers set the
 * public rootView field directly.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ItemBrandWallTagCountTextBinding implements ViewBinding {
  @NonNull
  public ShapeTextView rootView;

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    // Returns whatever view was last assigned to the public rootView field.
    return rootView;
  }
}
