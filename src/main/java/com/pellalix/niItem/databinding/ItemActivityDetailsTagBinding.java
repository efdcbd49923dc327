/*
 * Exposes a ShapeTextView root via getRoot, reading a public field that stays null until a caller
 * assigns it.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ItemActivityDetailsTagBinding implements ViewBinding {
  @NonNull
  public ShapeTextView rootView;

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }
}
