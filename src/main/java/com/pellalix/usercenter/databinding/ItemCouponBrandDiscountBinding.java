/*
 * Binds a coupon item whose root is a ConstraintLayout, exposing one image view, three
 * ShapeTextViews and five AppCompatTextViews as final fields. Only bind creates instances here. It
 * looks up thirteen IDs, including a FrameLayout, two Guidelines and a second image view, and each
 * must be present or bind throws. The constructor receives the root plus all thirteen children in
 * lookup order.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.usercenter.R;

public final class ItemCouponBrandDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCouponMoneyBg;

  @NonNull
  public final ShapeTextView tvCanUse;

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
  public final ShapeTextView tvShare;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Arguments follow the lookup order in bind; swapping two same-typed views, such as
   * tvCouponBrand and tvCouponDate, still compiles but binds the wrong widgets.
   */
  public ItemCouponBrandDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCoupon, @NonNull Guideline guideLineLeft,
      @NonNull Guideline guideLineRight, @NonNull AppCompatImageView ivCouponMoneyBg,
      @NonNull AppCompatImageView ivMore, @NonNull ShapeTextView tvCanUse,
      @NonNull AppCompatTextView tvCouponBrand, @NonNull AppCompatTextView tvCouponDate,
      @NonNull AppCompatTextView tvCouponMoney, @NonNull AppCompatTextView tvCouponRule,
      @NonNull ShapeTextView tvCouponType, @NonNull ShapeTextView tvShare,
      @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivCouponMoneyBg = ivCouponMoneyBg;
    this.tvCanUse = tvCanUse;
    this.tvCouponBrand = tvCouponBrand;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponType = tvCouponType;
    this.tvShare = tvShare;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass an already inflated view; its root must be a ConstraintLayout for the final cast,
   * or a ClassCastException follows the thirteen successful lookups.
   */
  @NonNull
  public static ItemCouponBrandDiscountBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId always names the lookup in progress; a break jumps past the return to the throw,
      // so the first null wins, e.g. a layout lacking both guide_line_right and tv_unit reports
      // "guideLineRight".
      missingId = "flCoupon";
      FrameLayout flCoupon = (FrameLayout) rootView.findViewById(R.id.fl_coupon);
      if (flCoupon == null) {
        break missingId;
      }

      missingId = "guideLineLeft";
      // Guidelines are views in the hierarchy, so they are found by ID like any widget, and a
      // layout without them fails here.
      Guideline guideLineLeft = (Guideline) rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        break missingId;
      }

      missingId = "guideLineRight";
      Guideline guideLineRight = (Guideline) rootView.findViewById(R.id.guide_line_right);
      if (guideLineRight == null) {
        break missingId;
      }

      missingId = "ivCouponMoneyBg";
      AppCompatImageView ivCouponMoneyBg =
          (AppCompatImageView) rootView.findViewById(R.id.iv_coupon_money_bg);
      if (ivCouponMoneyBg == null) {
        break missingId;
      }

      missingId = "ivMore";
      AppCompatImageView ivMore = (AppCompatImageView) rootView.findViewById(R.id.iv_more);
      if (ivMore == null) {
        break missingId;
      }

      missingId = "tvCanUse";
      ShapeTextView tvCanUse = (ShapeTextView) rootView.findViewById(R.id.tv_can_use);
      if (tvCanUse == null) {
        break missingId;
      }

      missingId = "tvCouponBrand";
      AppCompatTextView tvCouponBrand =
          (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_brand);
      if (tvCouponBrand == null) {
        break missingId;
      }

      missingId = "tvCouponDate";
      AppCompatTextView tvCouponDate =
          (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        break missingId;
      }

      missingId = "tvCouponMoney";
      AppCompatTextView tvCouponMoney =
          (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        break missingId;
      }

      missingId = "tvCouponRule";
      AppCompatTextView tvCouponRule =
          (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_rule);
      if (tvCouponRule == null) {
        break missingId;
      }

      missingId = "tvCouponType";
      // tvCouponType, tvShare and tvCanUse are cast to ShapeTextView, so the layout must declare
      // those IDs on that class or a subclass, or the cast throws ClassCastException.
      ShapeTextView tvCouponType = (ShapeTextView) rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingId = "tvShare";
      ShapeTextView tvShare = (ShapeTextView) rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvUnit";
      AppCompatTextView tvUnit = (AppCompatTextView) rootView.findViewById(R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // All thirteen lookups passed to get here, so every stored field is non-null, matching the
      // @NonNull annotations.
      return new ItemCouponBrandDiscountBinding((ConstraintLayout) rootView, flCoupon, guideLineLeft, guideLineRight, ivCouponMoneyBg, ivMore, tvCanUse, tvCouponBrand, tvCouponDate, tvCouponMoney, tvCouponRule, tvCouponType, tvShare, tvUnit);
    }
    // The message is "Missing required view with ID: " followed by the field name, not the
    // resource name, e.g. "tvCouponRule" for tv_coupon_rule.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
