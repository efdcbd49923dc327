/*
 * Wraps one ShapeButton as the binding root; nothing here sets rootView, so it must be assigned
 * before getRoot returns a view.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;

public final class BdSkuItemCellBinding implements ViewBinding {
  @NonNull
  public ShapeButton rootView;

  @Override
  @NonNull
  public ShapeButton getRoot() {
    return this.rootView;
  }

}
