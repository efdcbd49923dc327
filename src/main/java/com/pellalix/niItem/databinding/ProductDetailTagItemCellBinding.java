/*
 * Presents a SuperButton root through ViewBinding. No code here assigns the public rootView, so
 * getRoot returns null until a caller sets it.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

public final class ProductDetailTagItemCellBinding implements ViewBinding {
  @NonNull
  public SuperButton rootView;

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }
}
