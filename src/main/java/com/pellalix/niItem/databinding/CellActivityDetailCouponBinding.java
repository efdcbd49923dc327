/*
 * Binds a coupon layout under a ConstraintLayout root. It holds a money background image, a second
 * image, text views for brand, date, amount, rule and unit, and a ShapeTextView for the coupon
 * type. bind checks nine IDs in order, including a left Guideline, and throws on the first one not
 * found; it builds the binding only when all are present. No inflate helper is offered here, so
 * callers pass an already inflated view to bind.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellActivityDetailCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView couponMoneyBg;

  @NonNull
  public final AppCompatImageView ivYlw;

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

  public CellActivityDetailCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLeft, @NonNull AppCompatImageView couponMoneyBg,
      @NonNull AppCompatImageView ivYlw, @NonNull AppCompatTextView tvCouponBrand,
      @NonNull AppCompatTextView tvCouponDate, @NonNull AppCompatTextView tvCouponMoney,
      @NonNull AppCompatTextView tvCouponRule, @NonNull ShapeTextView tvCouponType,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.couponMoneyBg = couponMoneyBg;
    this.ivYlw = ivYlw;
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

  /**
   * bind must receive the layout's top view: findViewById searches that view and its descendants,
   * so passing a child view would leave sibling IDs unfound and would also fail the root cast.
   */
  @NonNull
  public static CellActivityDetailCouponBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The guide line is looked up first, so a layout without guide_line_left fails with
    // "guideLineLeft" even if every displayed view exists.
    missingId: {
      missingId = "guideLineLeft";
      Guideline guideLineLeft = (Guideline) rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        break missingId;
      }

      // For example, with the guide line present but iv_coupon_money_bg absent, the break leaves
      // missingId as "ivCouponMoneyBg", and the thrown message ends with that name rather than the
      // field name couponMoneyBg.
      missingId = "ivCouponMoneyBg";
      AppCompatImageView couponMoneyBg = (AppCompatImageView) rootView.findViewById(R.id.iv_coupon_money_bg);
      if (couponMoneyBg == null) {
        break missingId;
      }

      missingId = "ivYlw";
      AppCompatImageView ivYlw = (AppCompatImageView) rootView.findViewById(R.id.iv_ylw);
      if (ivYlw == null) {
        break missingId;
      }

      missingId = "tvCouponBrand";
      AppCompatTextView tvCouponBrand = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_brand);
      if (tvCouponBrand == null) {
        break missingId;
      }

      missingId = "tvCouponDate";
      AppCompatTextView tvCouponDate = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        break missingId;
      }

      missingId = "tvCouponMoney";
      AppCompatTextView tvCouponMoney = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        break missingId;
      }

      missingId = "tvCouponRule";
      AppCompatTextView tvCouponRule = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_rule);
      if (tvCouponRule == null) {
        break missingId;
      }

      missingId = "tvCouponType";
      ShapeTextView tvCouponType = (ShapeTextView) rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingId = "tvUnit";
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type raises ClassCastException
      // even after all nine lookups pass.
      return new CellActivityDetailCouponBinding((ConstraintLayout) rootView, guideLineLeft,
          couponMoneyBg, ivYlw, tvCouponBrand, tvCouponDate, tvCouponMoney, tvCouponRule,
          tvCouponType, tvUnit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
