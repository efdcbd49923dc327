/*
 * Keeps a ShapeConstraintLayout root in a public, settable field; getRoot returns that field,
 * which is null until assigned.
 */
package com.pellalix.material.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public final class ItemGroupMaterialContentTextBinding implements ViewBinding {
  @NonNull
  public ShapeConstraintLayout root;

  @NonNull
  @Override
  public ShapeConstraintLayout getRoot() {
    return root;
  }
}
