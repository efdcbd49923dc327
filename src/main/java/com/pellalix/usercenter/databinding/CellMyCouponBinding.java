/*
 * Binds the cell_my_coupon layout: two image views, six text views (one of them a ShapeTextView)
 * and a ConstraintLayout root. inflate inflates the layout without attaching it, adds it to the
 * parent only on request and then calls bind. bind requires ten child views, the two guidelines
 * first, and stops at the first missing one with a NullPointerException naming it. Only the image
 * and text views, plus the root, are kept as public final fields for callers to fill in.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.usercenter.R;

public final class CellMyCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponMoneyBg;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatTextView tvCouponBrand;

  @NonNull
  public final AppCompatTextView tvCouponDate;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  @NonNull
  public final ShapeTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Arguments come in the order bind finds the views, with the root first. A caller building a
   * binding by hand must pass non-null views, because the fields are read without checks.
   */
  public CellMyCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull AppCompatImageView ivCouponMoneyBg, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatTextView tvCouponBrand, @NonNull AppCompatTextView tvCouponDate,
      @NonNull AppCompatTextView tvCouponMoney, @NonNull AppCompatTextView tvCouponRule,
      @NonNull ShapeTextView tvCouponType, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivCouponMoneyBg = ivCouponMoneyBg;
    this.ivMore = ivMore;
    this.tvCouponBrand = tvCouponBrand;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponType = tvCouponType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater size the view from the
    // parent's layout parameters. The call still returns the inflated view rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.cell_my_coupon, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyCouponBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // The lookups run in a fixed order and the first null one breaks out to the throw. For
    // example, a layout lacking both iv_more and tv_unit reports only ivMore, because tv_unit is
    // never searched.
    missingId: {
      // Both guidelines must be present for bind to succeed, and they are checked before any image
      // or text view.
      Guideline guideLineLeft = (Guideline) rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        missingId = "guideLineLeft";
        break missingId;
      }

      Guideline guideLineRight = (Guideline) rootView.findViewById(R.id.guide_line_right);
      if (guideLineRight == null) {
        missingId = "guideLineRight";
        break missingId;
      }

      AppCompatImageView ivCouponMoneyBg = (AppCompatImageView) rootView.findViewById(R.id.iv_coupon_money_bg);
      if (ivCouponMoneyBg == null) {
        missingId = "ivCouponMoneyBg";
        break missingId;
      }

      AppCompatImageView ivMore = (AppCompatImageView) rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        missingId = "ivMore";
        break missingId;
      }

      AppCompatTextView tvCouponBrand = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_brand);
      if (tvCouponBrand == null) {
        missingId = "tvCouponBrand";
        break missingId;
      }

      AppCompatTextView tvCouponDate = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        missingId = "tvCouponDate";
        break missingId;
      }

      AppCompatTextView tvCouponMoney = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        missingId = "tvCouponMoney";
        break missingId;
      }

      AppCompatTextView tvCouponRule = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_rule);
      if (tvCouponRule == null) {
        missingId = "tvCouponRule";
        break missingId;
      }

      // Cast to ShapeTextView, so a plain text view with this ID fails with ClassCastException
      // instead of the missing-view error.
      ShapeTextView tvCouponType = (ShapeTextView) rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        missingId = "tvCouponType";
        break missingId;
      }

      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        missingId = "tvUnit";
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new CellMyCouponBinding((ConstraintLayout) rootView, guideLineLeft, guideLineRight,
          ivCouponMoneyBg, ivMore, tvCouponBrand, tvCouponDate, tvCouponMoney, tvCouponRule,
          tvCouponType, tvUnit);
    }
    // missingId is always assigned before any break, so the message always names exactly one view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
