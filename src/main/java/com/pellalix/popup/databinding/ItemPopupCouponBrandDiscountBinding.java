/*
 * Caches the children of an inflated row with a ConstraintLayout root: several text views, a
 * SuperButton, an image for the no-remaining state and a FrameLayout background. bind finds all
 * eleven children under the root in a fixed order. It stops at the first absent one with a
 * NullPointerException that names it, and otherwise passes them all to the constructor. getRoot
 * returns the root for attaching to a parent.
 */
package com.pellalix.popup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.popup.R;

public final class ItemPopupCouponBrandDiscountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCouponAmount;

  @NonNull
  public final TextView btnGetCoupon;

  /**
   * ivAmount is an AppCompatTextView, the type bind casts R.id.iv_amount to, so it takes text
   * rather than images.
   */
  @NonNull
  public final AppCompatTextView ivAmount;

  /**
   * ivCouponType is a SuperButton because bind casts iv_coupon_type to that class, so the layout
   * must declare that widget under that ID.
   */
  @NonNull
  public final SuperButton ivCouponType;

  @NonNull
  public final ImageView ivNoRemaining;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvCondition;

  @NonNull
  public final AppCompatTextView tvCycle;

  @NonNull
  public final FrameLayout viewRightBg;

  /**
   * Parameters follow the order in which bind passes them, which matches the lookup order. ivBg
   * and ivMoneyType are among them, so a layout missing either cannot produce a binding.
   */
  public ItemPopupCouponBrandDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCouponAmount, @NonNull TextView btnGetCoupon,
      @NonNull AppCompatTextView ivAmount, @NonNull AppCompatImageView ivBg,
      @NonNull SuperButton ivCouponType, @NonNull AppCompatTextView ivMoneyType,
      @NonNull ImageView ivNoRemaining, @NonNull AppCompatTextView tvBrand,
      @NonNull AppCompatTextView tvCondition, @NonNull AppCompatTextView tvCycle,
      @NonNull FrameLayout viewRightBg) {
    this.rootView = rootView;
    this.btnCouponAmount = btnCouponAmount;
    this.btnGetCoupon = btnGetCoupon;
    this.ivAmount = ivAmount;
    this.ivCouponType = ivCouponType;
    this.ivNoRemaining = ivNoRemaining;
    this.tvBrand = tvBrand;
    this.tvCondition = tvCondition;
    this.tvCycle = tvCycle;
    this.viewRightBg = viewRightBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupCouponBrandDiscountBinding bind(@NonNull View rootView) {
    // The label lets each failed lookup jump straight to the throw, with missingId still holding
    // the name assigned just before it. For example, a layout with every view except tv_cycle
    // fails after nine successful lookups, with the message ending in tvCycle.
    String missingId;
    missingId: {
      missingId = "btnCouponAmount";
      TextView btnCouponAmount = (TextView) rootView.findViewById(R.id.btn_coupon_amount);
      if (btnCouponAmount == null) {
        break missingId;
      }

      missingId = "btnGetCoupon";
      TextView btnGetCoupon = (TextView) rootView.findViewById(R.id.btn_get_coupon);
      if (btnGetCoupon == null) {
        break missingId;
      }

      missingId = "ivAmount";
      // A view whose ID exists but whose class differs from the cast type throws
      // ClassCastException here, not the missing-view error.
      AppCompatTextView ivAmount = (AppCompatTextView) rootView.findViewById(R.id.iv_amount);
      if (ivAmount == null) {
        break missingId;
      }

      missingId = "ivBg";
      AppCompatImageView ivBg = (AppCompatImageView) rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivCouponType";
      SuperButton ivCouponType = (SuperButton) rootView.findViewById(R.id.iv_coupon_type);
      if (ivCouponType == null) {
        break missingId;
      }

      missingId = "ivMoneyType";
      AppCompatTextView ivMoneyType =
          (AppCompatTextView) rootView.findViewById(R.id.iv_money_type);
      if (ivMoneyType == null) {
        break missingId;
      }

      missingId = "ivNoRemaining";
      ImageView ivNoRemaining = (ImageView) rootView.findViewById(R.id.iv_no_remaining);
      if (ivNoRemaining == null) {
        break missingId;
      }

      missingId = "tvBrand";
      AppCompatTextView tvBrand = (AppCompatTextView) rootView.findViewById(R.id.tv_brand);
      if (tvBrand == null) {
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

      missingId = "viewRightBg";
      FrameLayout viewRightBg = (FrameLayout) rootView.findViewById(R.id.view_right_bg);
      if (viewRightBg == null) {
        break missingId;
      }

      // The arguments are positional and several share the AppCompatTextView type, so swapping two
      // would still compile but bind the wrong views.
      return new ItemPopupCouponBrandDiscountBinding((ConstraintLayout) rootView, btnCouponAmount,
          btnGetCoupon, ivAmount, ivBg, ivCouponType, ivMoneyType, ivNoRemaining, tvBrand,
          tvCondition, tvCycle, viewRightBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
