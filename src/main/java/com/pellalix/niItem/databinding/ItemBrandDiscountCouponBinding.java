/*
 * Wraps an AppCompatTextView root and the coupon text view found under it by ID; bind returns both
 * or throws naming tvCoupon if tv_coupon is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemBrandDiscountCouponBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvCoupon;

  public ItemBrandDiscountCouponBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvCoupon) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandDiscountCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "tvCoupon";
      // A null result here jumps past the return to the throw below the block.
      AppCompatTextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      // The root cast demands an AppCompatTextView; another type throws ClassCastException instead
      // of the missing-view error.
      return new ItemBrandDiscountCouponBinding((AppCompatTextView) rootView, tvCoupon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
