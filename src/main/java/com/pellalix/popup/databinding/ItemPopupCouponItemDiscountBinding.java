/*
 * Holds typed handles for a row with a ConstraintLayout root: text views for two buttons, the
 * amount, condition, cycle and use rule, plus an image for the no-remaining state and a
 * FrameLayout background. bind looks up eleven children in a set order and hands them to the
 * constructor, throwing a NullPointerException that names the first one absent. The fields are
 * final and set once, so each instance belongs to one inflated row.
 */
package com.pellalix.popup.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.popup.R;

public final class ItemPopupCouponItemDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnCouponAmount and btnGetCoupon are AppCompatTextView, so click and text handling goes
   * through TextView APIs rather than a Button subclass.
   */
  @NonNull
  public final AppCompatTextView btnCouponAmount;

  @NonNull
  public final AppCompatTextView btnGetCoupon;

  @NonNull
  public final AppCompatImageView ivNoRemaining;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvCycle;

  @NonNull
  public final AppCompatTextView tvUseRule;

  @NonNull
  public final FrameLayout viewRightBg;

  /**
   * ivBg, ivMoneyType and ivTag are required arguments, so bind rejects a layout that lacks any of
   * them.
   */
  public ItemPopupCouponItemDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCouponAmount, @NonNull AppCompatTextView btnGetCoupon,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView ivMoneyType,
      @NonNull AppCompatImageView ivNoRemaining, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvCondition,
      @NonNull AppCompatTextView tvCycle, @NonNull AppCompatTextView tvUseRule,
      @NonNull FrameLayout viewRightBg) {
    this.rootView = rootView;
    this.btnCouponAmount = btnCouponAmount;
    this.btnGetCoupon = btnGetCoupon;
    this.ivNoRemaining = ivNoRemaining;
    this.tvAmount = tvAmount;
    this.tvCondition = tvCondition;
    this.tvCycle = tvCycle;
    this.tvUseRule = tvUseRule;
    this.viewRightBg = viewRightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupCouponItemDiscountBinding bind(@NonNull View rootView) {
    // missingId carries the name of the lookup in progress, and a null result breaks to the throw
    // with that name intact. For example, a layout missing only iv_tag passes five lookups and
    // fails with a message ending in ivTag.
    String missingId;
    missingId: {
      missingId = "btnCouponAmount";
      AppCompatTextView btnCouponAmount =
          (AppCompatTextView) rootView.findViewById(R.id.btn_coupon_amount);
      if (btnCouponAmount == null) {
        break missingId;
      }

      missingId = "btnGetCoupon";
      AppCompatTextView btnGetCoupon =
          (AppCompatTextView) rootView.findViewById(R.id.btn_get_coupon);
      if (btnGetCoupon == null) {
        break missingId;
      }

      missingId = "ivBg";
      AppCompatImageView ivBg = (AppCompatImageView) rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivMoneyType";
      // ivMoneyType is cast to AppCompatTextView, not an image view, so the XML must declare a
      // text view under iv_money_type or this line throws ClassCastException.
      AppCompatTextView ivMoneyType =
          (AppCompatTextView) rootView.findViewById(R.id.iv_money_type);
      if (ivMoneyType == null) {
        break missingId;
      }

      missingId = "ivNoRemaining";
      AppCompatImageView ivNoRemaining =
          (AppCompatImageView) rootView.findViewById(R.id.iv_no_remaining);
      if (ivNoRemaining == null) {
        break missingId;
      }

      missingId = "ivTag";
      AppCompatImageView ivTag = (AppCompatImageView) rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      missingId = "tvAmount";
      AppCompatTextView tvAmount = (AppCompatTextView) rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingId = "tvCondition";
      AppCompatTextView tvCondition =
          (AppCompatTextView) rootView.findViewById(R.id.tv_condition);
      if (tvCondition == null) {
        break missingId;
      }

      missingId = "tvCycle";
      AppCompatTextView tvCycle = (AppCompatTextView) rootView.findViewById(R.id.tv_cycle);
      if (tvCycle == null) {
        break missingId;
      }

      missingId = "tvUseRule";
      AppCompatTextView tvUseRule = (AppCompatTextView) rootView.findViewById(R.id.tv_use_rule);
      if (tvUseRule == null) {
        break missingId;
      }

      missingId = "viewRightBg";
      // This is the last required lookup; control reaches the return only if it succeeds, so the
      // exception below is never thrown for a complete layout.
      FrameLayout viewRightBg = (FrameLayout) rootView.findViewById(R.id.view_right_bg);
      if (viewRightBg == null) {
        break missingId;
      }

      // The arguments are positional and many share one type, so they must stay in constructor
      // order, and the root cast requires a ConstraintLayout.
      return new ItemPopupCouponItemDiscountBinding((ConstraintLayout) rootView, btnCouponAmount,
          btnGetCoupon, ivBg, ivMoneyType, ivNoRemaining, ivTag, tvAmount, tvCondition, tvCycle,
          tvUseRule, viewRightBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
