/*
 * Exposes a ShapeLinearLayout root through getRoot. The public, non-final field stays null until a
 * caller assigns it.
 */
package com.pellalix.usercenter.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

public final class DialogCouponDonateBinding implements ViewBinding {
  @NonNull
  public ShapeLinearLayout rootView;

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }
}
