/*
 * Binds the views of a swipeable goods row to typed final fields, with an EasySwipeMenuLayout as
 * root. The caller inflates the row and hands the root to bind, which resolves each child by id in
 * a fixed order and either throws on the first missing one or returns a fully populated instance.
 * It differs from the item-cell binding beside it in holding tvReducePrice in place of the coupon
 * views and service tag.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.pellalix.niplaceorder.R;

public final class ScBrandGoodsItemCellNewBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; bind casts its argument to this type.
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
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final ShapeTextView tvNum;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvReducePrice;

  @NonNull
  public final AppCompatTextView tvSku;

  /**
   * Assigns fields only; callers rely on bind for the null checks that make each non-null
   * annotation hold.
   */
  public ScBrandGoodsItemCellNewBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flRight,
      @NonNull AppCompatImageView ivGoods, @NonNull AppCompatImageView ivLess,
      @NonNull AppCompatImageView ivPlus, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView tvBrandName, @NonNull ShapeTextView tvNum,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvReducePrice,
      @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.flRight = flRight;
    this.ivGoods = ivGoods;
    this.ivLess = ivLess;
    this.ivPlus = ivPlus;
    this.ivSelect = ivSelect;
    this.tvBrandName = tvBrandName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvReducePrice = tvReducePrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBrandGoodsItemCellNewBinding bind(@NonNull View rootView) {
    // Names the first unresolved view; assigned just before each break out of the labeled block.
    String missingId;
    missingId: {
      // The order of these lookups fixes which missing id is reported: with both cl_content and
      // tv_sku absent, the message names clContent.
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

      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        missingId = "tvBrandName";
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

      // tv_reduce_price must exist in this layout; a row lacking it fails here even when every
      // other view resolves.
      AppCompatTextView tvReducePrice = rootView.findViewById(R.id.tv_reduce_price);
      if (tvReducePrice == null) {
        missingId = "tvReducePrice";
        break missingId;
      }

      AppCompatTextView tvSku = rootView.findViewById(R.id.tv_sku);
      if (tvSku == null) {
        missingId = "tvSku";
        break missingId;
      }

      // A root of any other class fails this cast with ClassCastException, so bind must be given
      // the row's top view.
      return new ScBrandGoodsItemCellNewBinding((EasySwipeMenuLayout) rootView, clContent, flRight,
          ivGoods, ivLess, ivPlus, ivSelect, tvBrandName, tvNum, tvPrice, tvReducePrice, tvSku);
    }
    // Only a break reaches this point, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
