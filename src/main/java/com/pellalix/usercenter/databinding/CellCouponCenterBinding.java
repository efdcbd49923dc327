/*
 * Wraps a coupon card and holds references to two image views, a LinearLayout, a ShapeTextView and
 * seven text views, so an adapter can fill each card without searching. inflate creates the card
 * from R.layout.cell_coupon_center and passes it to bind. bind requires fifteen child views,
 * checks them in a fixed order and throws a NullPointerException naming the first absent one. The
 * card's root must be a ConstraintLayout.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.usercenter.R;

/**
 * 优惠券中心项 ViewBinding 实现
 * 
 * 用于绑定优惠券中心项布局 cell_coupon_center，展示优惠券信息卡片。
 * 
 * This ViewBinding implementation represents the layout cell_coupon_center.xml
 * which displays coupon information cards.
 */
public final class CellCouponCenterBinding implements ViewBinding {
  /**
   * The same view bind searched and cast; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivUnfold;

  @NonNull
  public final LinearLayout llAccept;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvApplyCount;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCouponDate;

  @NonNull
  public final AppCompatTextView tvCouponMoney;

  @NonNull
  public final AppCompatTextView tvCouponRule;

  /**
   * Typed as ShapeTextView, so the layout must declare tv_coupon_type with a compatible class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvCouponType;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes all fifteen views in the order bind finds them; bind's call passes them positionally, so
   * that order must match this parameter list.
   */
  public CellCouponCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLeft, @NonNull Guideline guideLineRight,
      @NonNull Guideline guideLineTop, @NonNull AppCompatImageView ivCouponBg,
      @NonNull AppCompatImageView ivStatus, @NonNull AppCompatImageView ivUnfold,
      @NonNull LinearLayout llAccept, @NonNull AppCompatTextView tvApply,
      @NonNull AppCompatTextView tvApplyCount, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvCouponDate, @NonNull AppCompatTextView tvCouponMoney,
      @NonNull AppCompatTextView tvCouponRule, @NonNull ShapeTextView tvCouponType,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivUnfold = ivUnfold;
    this.llAccept = llAccept;
    this.tvApply = tvApply;
    this.tvApplyCount = tvApplyCount;
    this.tvContent = tvContent;
    this.tvCouponDate = tvCouponDate;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponRule = tvCouponRule;
    this.tvCouponType = tvCouponType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCouponCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the card rather than parent, so bind searches the card;
    // attaching by hand then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_coupon_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCouponCenterBinding bind(@NonNull View rootView) {
    // Name of the view checked last; reported when that view is missing.
    String missingView;
    // Any null lookup below breaks out of this block, skipping the return and reaching the throw
    // with missingView naming that lookup.
    missingId: {
      // The three guidelines are checked first, so a card missing a guideline and some later view
      // reports the guideline.
      missingView = "guideLineLeft";
      Guideline guideLineLeft = rootView.findViewById(R.id.guide_line_left);
      if (guideLineLeft == null) {
        break missingId;
      }

      missingView = "guideLineRight";
      Guideline guideLineRight = rootView.findViewById(R.id.guide_line_right);
      if (guideLineRight == null) {
        break missingId;
      }

      missingView = "guideLineTop";
      Guideline guideLineTop = rootView.findViewById(R.id.guide_line_top);
      if (guideLineTop == null) {
        break missingId;
      }

      missingView = "ivCouponBg";
      AppCompatImageView ivCouponBg = rootView.findViewById(R.id.iv_coupon_bg);
      if (ivCouponBg == null) {
        break missingId;
      }

      missingView = "ivStatus";
      AppCompatImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingView = "ivUnfold";
      AppCompatImageView ivUnfold = rootView.findViewById(R.id.iv_unfold);
      if (ivUnfold == null) {
        break missingId;
      }

      missingView = "llAccept";
      LinearLayout llAccept = rootView.findViewById(R.id.ll_accept);
      if (llAccept == null) {
        break missingId;
      }

      missingView = "tvApply";
      AppCompatTextView tvApply = rootView.findViewById(R.id.tv_apply);
      if (tvApply == null) {
        break missingId;
      }

      missingView = "tvApplyCount";
      AppCompatTextView tvApplyCount = rootView.findViewById(R.id.tv_apply_count);
      if (tvApplyCount == null) {
        break missingId;
      }

      missingView = "tvContent";
      AppCompatTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingView = "tvCouponDate";
      AppCompatTextView tvCouponDate = rootView.findViewById(R.id.tv_coupon_date);
      if (tvCouponDate == null) {
        break missingId;
      }

      missingView = "tvCouponMoney";
      AppCompatTextView tvCouponMoney = rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        break missingId;
      }

      missingView = "tvCouponRule";
      AppCompatTextView tvCouponRule = rootView.findViewById(R.id.tv_coupon_rule);
      if (tvCouponRule == null) {
        break missingId;
      }

      missingView = "tvCouponType";
      ShapeTextView tvCouponType = rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingView = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new CellCouponCenterBinding((ConstraintLayout) rootView, guideLineLeft, guideLineRight,
          guideLineTop, ivCouponBg, ivStatus, ivUnfold, llAccept, tvApply, tvApplyCount, tvContent,
          tvCouponDate, tvCouponMoney, tvCouponRule, tvCouponType, tvTitle);
    }
    // For example, with iv_status and tv_title both absent, the chain breaks at ivStatus, and the
    // message reads "Missing required view with ID: ivStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
