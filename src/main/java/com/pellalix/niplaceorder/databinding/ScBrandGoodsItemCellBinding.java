/*
 * Wraps the views of a goods row whose root is an EasySwipeMenuLayout, giving typed access to its
 * image, text and container views. It offers only bind, so the caller inflates the row itself and
 * then passes the root here. bind looks up each child by id in a fixed order, throws on the first
 * one that is absent, and otherwise constructs an instance whose fields never change afterwards.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pellalix.nicommon.view.ServiceTagView;
import com.pellalix.niplaceorder.R;

public final class ScBrandGoodsItemCellBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind requires the view it receives to be this type.
   */
  @NonNull
  public final EasySwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatImageView ivLess;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llItemDiscountCoupon;

  @NonNull
  public final ServiceTagView stvTag;

  @NonNull
  public final AppCompatTextView tvAfterCouponPrice;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvItemDiscountCoupon;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSku;

  /**
   * Fields are only assigned here; the non-null guarantee on each one comes from bind checking
   * every lookup before it calls this constructor.
   */
  public ScBrandGoodsItemCellBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flRight,
      @NonNull AppCompatImageView ivGoods, @NonNull AppCompatImageView ivLess,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llItemDiscountCoupon, @NonNull ServiceTagView stvTag,
      @NonNull AppCompatTextView tvAfterCouponPrice, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvItemDiscountCoupon, @NonNull ShapeTextView tvNum,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivGoods = ivGoods;
    this.ivLess = ivLess;
    this.ivPlus = ivPlus;
    this.ivSelect = ivSelect;
    this.llItemDiscountCoupon = llItemDiscountCoupon;
    this.stvTag = stvTag;
    this.tvAfterCouponPrice = tvAfterCouponPrice;
    this.tvBrandName = tvBrandName;
    this.tvItemDiscountCoupon = tvItemDiscountCoupon;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBrandGoodsItemCellBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view not found, read by the exception once the labeled
    // block is left through break.
    String missingId;
    missingId: {
      // cl_content is checked first, so a row missing it reports clContent even when later ids are
      // also absent.
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        missingId = "clContent";
        break missingId;
      }

      FrameLayout flRight = rootView.findViewById(R.id.fl_right);
      if (flRight == null) {
        missingId = "flRight";
        break missingId;
      }

      AppCompatImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        missingId = "ivGoods";
        break missingId;
      }

      AppCompatImageView ivLess = rootView.findViewById(R.id.iv_less);
      if (ivLess == null) {
        missingId = "ivLess";
        break missingId;
      }

      AppCompatImageView ivPlus = rootView.findViewById(R.id.iv_plus);
      if (ivPlus == null) {
        missingId = "ivPlus";
        break missingId;
      }

      AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      LinearLayout llItemDiscountCoupon = rootView.findViewById(R.id.ll_item_discount_coupon);
      if (llItemDiscountCoupon == null) {
        missingId = "llItemDiscountCoupon";
        break missingId;
      }

      // If a view with this id exists but is not a ServiceTagView, the implicit cast on assignment
      // throws ClassCastException instead of the missing-id error.
      ServiceTagView stvTag = rootView.findViewById(R.id.stv_tag);
      if (stvTag == null) {
        missingId = "stvTag";
        break missingId;
      }

      AppCompatTextView tvAfterCouponPrice = rootView.findViewById(R.id.tv_after_coupon_price);
      if (tvAfterCouponPrice == null) {
        missingId = "tvAfterCouponPrice";
        break missingId;
      }

      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        missingId = "tvBrandName";
        break missingId;
      }

      AppCompatTextView tvItemDiscountCoupon = rootView.findViewById(R.id.tv_item_discount_coupon);
      if (tvItemDiscountCoupon == null) {
        missingId = "tvItemDiscountCoupon";
        break missingId;
      }

      ShapeTextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        missingId = "tvNum";
        break missingId;
      }

      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      AppCompatTextView tvSku = rootView.findViewById(R.id.tv_sku);
      if (tvSku == null) {
        missingId = "tvSku";
        break missingId;
      }

      // Casting to EasySwipeMenuLayout means bind must receive the row's root and not an inner
      // view such as cl_content; a child passed here would throw ClassCastException.
      return new ScBrandGoodsItemCellBinding((EasySwipeMenuLayout) rootView, clContent, flRight,
          ivGoods, ivLess, ivPlus, ivSelect, llItemDiscountCoupon, stvTag, tvAfterCouponPrice,
          tvBrandName, tvItemDiscountCoupon, tvNum, tvPrice, tvSku);
    }
    // Runs only after a failed lookup; for example, a layout lacking tv_sku produces a message
    // ending in tvSku.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
