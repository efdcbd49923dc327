/*
 * Wraps a coupon layout whose root is a ConstraintLayout; no child views are looked up, so the
 * binding exposes only that root.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponStackingDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemCouponStackingDiscountBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponStackingDiscountBinding bind(@NonNull View rootView) {
    // This null check is the only validation; a non-null root that is not a ConstraintLayout fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCouponStackingDiscountBinding((ConstraintLayout) rootView);
  }
}
