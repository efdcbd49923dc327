/*
 * Binds the coupon item layout rooted in a ConstraintLayout. bind requires a guideline, a
 * background image and the coupon text view to be present, then builds the binding. Only the root
 * and tvCoupon are kept as fields; the guideline and background image are checked and then
 * dropped.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemItemDiscountCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCoupon;

  public ItemItemDiscountCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatTextView tvCoupon) {
    this.rootView = rootView;
    this.tvCoupon = tvCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemDiscountCouponBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      // The guideline is looked up first, so a layout missing all three children reports
      // "guideLine" rather than "tvCoupon". A layout missing only tv_coupon reports "tvCoupon".
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivBackground";
      AppCompatImageView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      AppCompatTextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // even when all three children are found.
      return new ItemItemDiscountCouponBinding((ConstraintLayout) rootView, guideLine, ivBackground,
          tvCoupon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
