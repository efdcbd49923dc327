/*
 * Binds an inflated coupon item layout to typed view references. bind looks up each required child
 * by resource ID under the given root. It stops at the first child that is not found and throws a
 * NullPointerException naming it; otherwise it passes the found views to the constructor. The
 * constructor keeps the root and the text, image and shape views in public final fields. The
 * guideline is looked up and checked but not kept in a field.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.usercenter.R;

public final class ItemCouponItemDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView canUse;

  @NonNull
  public final AppCompatTextView couponDate;

  @NonNull
  public final AppCompatImageView couponMoneyBg;

  @NonNull
  public final AppCompatTextView couponLimit;

  @NonNull
  public final AppCompatTextView couponMoney;

  @NonNull
  public final AppCompatTextView couponRule;

  @NonNull
  public final ShapeTextView couponType;

  @NonNull
  public final AppCompatTextView couponUse;

  @NonNull
  public final AppCompatTextView unit;

  /**
   * Parameters follow the order in which bind finds the views; guideLineLeft must be supplied but
   * is not assigned to any field.
   */
  public ItemCouponItemDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLeft, @NonNull AppCompatImageView couponMoneyBg,
      @NonNull ShapeTextView canUse, @NonNull AppCompatTextView couponDate,
      @NonNull AppCompatTextView couponLimit, @NonNull AppCompatTextView couponMoney,
      @NonNull AppCompatTextView couponRule, @NonNull ShapeTextView couponType,
      @NonNull AppCompatTextView couponUse, @NonNull AppCompatTextView unit) {
    this.rootView = rootView;
    this.couponMoneyBg = couponMoneyBg;
    this.canUse = canUse;
    this.couponDate = couponDate;
    this.couponLimit = couponLimit;
    this.couponMoney = couponMoney;
    this.couponRule = couponRule;
    this.couponType = couponType;
    this.couponUse = couponUse;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponItemDiscountBinding bind(@NonNull View rootView) {
    // missingId is set only on a failed lookup. The labeled block ends either by returning the
    // binding or by breaking out with that name set, so the throw below runs only when a view is
    // absent.
    String missingId;
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is reported: with both
      // tv_coupon_date and tv_unit absent, the message names tvCouponDate.
      Guideline guideLineLeft = rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        missingId = "guideLineLeft";
        break missingId;
      }

      AppCompatImageView ivCouponMoneyBg = rootView.findViewById(R.id.iv_coupon_money_bg);
      if (ivCouponMoneyBg == null) {
        missingId = "ivCouponMoneyBg";
        break missingId;
      }

      ShapeTextView tvCanUse = rootView.findViewById(R.id.tv_can_use);
      if (tvCanUse == null) {
        missingId = "tvCanUse";
        break missingId;
      }

      AppCompatTextView tvCouponDate = rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        missingId = "tvCouponDate";
        break missingId;
      }

      AppCompatTextView tvCouponLimit = rootView.findViewById(R.id.tv_coupon_limit);
      if (tvCouponLimit == null) {
        missingId = "tvCouponLimit";
        break missingId;
      }

      AppCompatTextView tvCouponMoney = rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        missingId = "tvCouponMoney";
        break missingId;
      }

      AppCompatTextView tvCouponRule = rootView.findViewById(R.id.tv_coupon_rule);
      if (tvCouponRule == null) {
        missingId = "tvCouponRule";
        break missingId;
      }

      ShapeTextView tvCouponType = rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        missingId = "tvCouponType";
        break missingId;
      }

      AppCompatTextView tvCouponUse = rootView.findViewById(R.id.tv_coupon_use);
      if (tvCouponUse == null) {
        missingId = "tvCouponUse";
        break missingId;
      }

      AppCompatTextView tvUnit = rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        missingId = "tvUnit";
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ItemCouponItemDiscountBinding((ConstraintLayout) rootView, guideLineLeft,
          ivCouponMoneyBg, tvCanUse, tvCouponDate, tvCouponLimit, tvCouponMoney, tvCouponRule,
          tvCouponType, tvCouponUse, tvUnit);
    }
    // Reached only through a break; the message ends with the name set above, e.g. "Missing
    // required view with ID: tvUnit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
