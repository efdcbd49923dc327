/*
 * Holds typed references to the views of the product detail head cell found inside an already
 * inflated LinearLayout root. These include a Banner, a CommissionView, several SuperButtons,
 * image views and text views. bind is the only factory here. It searches the root for twenty-one
 * required IDs in a fixed order, then either builds the binding from all of them or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.nicommon.view.CommissionView;
import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class CellProductDetailHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommissionView commissionView;

  /**
   * Banner from the youth banner library. bind only locates it and sets no adapter, images or
   * listeners, so callers configure it after bind returns.
   */
  @NonNull
  public final Banner imgBanner;

  @NonNull
  public final ImageView ivCommissionDouble;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final AppCompatImageView ivItemTypeTag;

  @NonNull
  public final AppCompatImageView ivPriceBackground;

  @NonNull
  public final AppCompatTextView tvActivityTip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final AppCompatTextView tvDiscount;

  /**
   * Typed as SuperButton, so callers get that class's API directly. If the layout changes this
   * view's class, this field, the constructor parameter and the local in bind must change with it,
   * or the generic findViewById assignment fails with ClassCastException.
   */
  @NonNull
  public final SuperButton tvHour;

  @NonNull
  public final SuperButton tvImgNum;

  @NonNull
  public final SuperButton tvMinute;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final SuperButton tvPlatformMerchants;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final SuperButton tvProductNum;

  @NonNull
  public final ShapeTextView tvSaveMoney;

  @NonNull
  public final SuperButton tvSecond;

  /**
   * Declared as plain View, so any view class placed under v_count_down_background satisfies bind.
   * Callers can use only View methods on it.
   */
  @NonNull
  public final View vCountDownBackground;

  /**
   * bind passes every view it found, in its own lookup order, each already checked for null. The
   * argument order must match the parameter list, because several arguments share a type: swapping
   * tvHour and tvMinute would compile but store the wrong views.
   */
  public CellProductDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBg, @NonNull CommissionView commissionView,
      @NonNull View holderEmptyView, @NonNull Banner imgBanner,
      @NonNull ImageView ivCommissionDouble, @NonNull ImageView ivDownload,
      @NonNull AppCompatImageView ivItemTypeTag, @NonNull AppCompatImageView ivPriceBackground,
      @NonNull AppCompatTextView tvActivityTip, @NonNull TextView tvDay,
      @NonNull AppCompatTextView tvDiscount, @NonNull SuperButton tvHour,
      @NonNull SuperButton tvImgNum, @NonNull SuperButton tvMinute, @NonNull TextView tvNotice,
      @NonNull SuperButton tvPlatformMerchants, @NonNull AppCompatTextView tvPrice,
      @NonNull SuperButton tvProductNum, @NonNull ShapeTextView tvSaveMoney,
      @NonNull SuperButton tvSecond, @NonNull View vCountDownBackground) {
    this.rootView = rootView;
    this.commissionView = commissionView;
    this.imgBanner = imgBanner;
    this.ivCommissionDouble = ivCommissionDouble;
    this.ivDownload = ivDownload;
    this.ivItemTypeTag = ivItemTypeTag;
    this.ivPriceBackground = ivPriceBackground;
    this.tvActivityTip = tvActivityTip;
    this.tvDay = tvDay;
    this.tvDiscount = tvDiscount;
    this.tvHour = tvHour;
    this.tvImgNum = tvImgNum;
    this.tvMinute = tvMinute;
    this.tvNotice = tvNotice;
    this.tvPlatformMerchants = tvPlatformMerchants;
    this.tvPrice = tvPrice;
    this.tvProductNum = tvProductNum;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSecond = tvSecond;
    this.vCountDownBackground = vCountDownBackground;
  }

  /**
   * Returns the same LinearLayout instance that bind received and cast, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    // name is reassigned before each of the twenty-one lookups, so a break reports exactly the
    // view searched last. For example, if bottom_bg and commission_view exist but
    // holder_empty_view does not, the message ends in "holderEmptyView" and the remaining eighteen
    // lookups never run.
    missingId: {
      name = "bottomBg";
      // findViewById is generic, so the cast to ConstraintLayout happens at this assignment. A
      // view of another class with this ID throws ClassCastException instead of breaking out with
      // a name.
      ConstraintLayout bottomBg = rootView.findViewById(R.id.bottom_bg);
      if (bottomBg == null) {
        break missingId;
      }

      name = "commissionView";
      CommissionView commissionView = rootView.findViewById(R.id.commission_view);
      if (commissionView == null) {
        break missingId;
      }

      name = "holderEmptyView";
      View holderEmptyView = rootView.findViewById(R.id.holder_empty_view);
      if (holderEmptyView == null) {
        break missingId;
      }

      name = "imgBanner";
      // Lookups search all descendants of the root, so img_banner may sit at any depth. The first
      // matching view in the tree is the one returned.
      Banner imgBanner = rootView.findViewById(R.id.img_banner);
      if (imgBanner == null) {
        break missingId;
      }

      name = "ivCommissionDouble";
      ImageView ivCommissionDouble = rootView.findViewById(R.id.iv_commission_double);
      if (ivCommissionDouble == null) {
        break missingId;
      }

      name = "ivDownload";
      ImageView ivDownload = rootView.findViewById(R.id.iv_download);
      if (ivDownload == null) {
        break missingId;
      }

      name = "ivItemTypeTag";
      AppCompatImageView ivItemTypeTag = rootView.findViewById(R.id.iv_item_type_tag);
      if (ivItemTypeTag == null) {
        break missingId;
      }

      name = "ivPriceBackground";
      AppCompatImageView ivPriceBackground = rootView.findViewById(R.id.iv_price_background);
      if (ivPriceBackground == null) {
        break missingId;
      }

      name = "tvActivityTip";
      AppCompatTextView tvActivityTip = rootView.findViewById(R.id.tv_activity_tip);
      if (tvActivityTip == null) {
        break missingId;
      }

      name = "tvDay";
      TextView tvDay = rootView.findViewById(R.id.tv_day);
      if (tvDay == null) {
        break missingId;
      }

      name = "tvDiscount";
      AppCompatTextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      name = "tvHour";
      SuperButton tvHour = rootView.findViewById(R.id.tv_hour);
      if (tvHour == null) {
        break missingId;
      }

      name = "tvImgNum";
      SuperButton tvImgNum = rootView.findViewById(R.id.tv_img_num);
      if (tvImgNum == null) {
        break missingId;
      }

      name = "tvMinute";
      SuperButton tvMinute = rootView.findViewById(R.id.tv_minute);
      if (tvMinute == null) {
        break missingId;
      }

      name = "tvNotice";
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      name = "tvPlatformMerchants";
      SuperButton tvPlatformMerchants = rootView.findViewById(R.id.tv_platform_merchants);
      if (tvPlatformMerchants == null) {
        break missingId;
      }

      name = "tvPrice";
      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      name = "tvProductNum";
      SuperButton tvProductNum = rootView.findViewById(R.id.tv_product_num);
      if (tvProductNum == null) {
        break missingId;
      }

      name = "tvSaveMoney";
      ShapeTextView tvSaveMoney = rootView.findViewById(R.id.tv_save_money);
      if (tvSaveMoney == null) {
        break missingId;
      }

      name = "tvSecond";
      SuperButton tvSecond = rootView.findViewById(R.id.tv_second);
      if (tvSecond == null) {
        break missingId;
      }

      name = "vCountDownBackground";
      View vCountDownBackground = rootView.findViewById(R.id.v_count_down_background);
      if (vCountDownBackground == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A layout whose top element is not
      // a LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new CellProductDetailHeadBinding((LinearLayout) rootView, bottomBg, commissionView,
          holderEmptyView, imgBanner, ivCommissionDouble, ivDownload, ivItemTypeTag,
          ivPriceBackground, tvActivityTip, tvDay, tvDiscount, tvHour, tvImgNum, tvMinute, tvNotice,
          tvPlatformMerchants, tvPrice, tvProductNum, tvSaveMoney, tvSecond, vCountDownBackground);
    }
    // This line is reached only by a break from the labelled block, never by falling through,
    // because the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
