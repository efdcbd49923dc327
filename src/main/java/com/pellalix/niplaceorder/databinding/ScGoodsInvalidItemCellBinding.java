/*
 * Wraps a ConstraintLayout row with typed fields for its image and four text views. The caller
 * inflates the row and passes the root to bind, which checks every required id in a fixed order,
 * throws on the first absent one, and otherwise constructs an instance whose fields are assigned
 * once.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class ScGoodsInvalidItemCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSku;

  /**
   * The non-null contract of the fields depends on bind having checked each argument before this
   * runs.
   */
  public ScGoodsInvalidItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivGoods,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvBrandName = tvBrandName;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScGoodsInvalidItemCellBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view not found; each failed lookup assigns it and breaks
    // out.
    String missingId;
    missingId: {
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        missingId = "clContent";
        break missingId;
      }

      AppCompatImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        missingId = "ivGoods";
        break missingId;
      }

      // iv_select is required like the others; a row without it fails bind with a message naming
      // ivSelect.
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

      AppCompatTextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        missingId = "tvGoodsCount";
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

      // Any root that is not a ConstraintLayout fails this cast with ClassCastException, separate
      // from the missing-id error below.
      return new ScGoodsInvalidItemCellBinding((ConstraintLayout) rootView, clContent, ivGoods,
          ivSelect, tvBrandName, tvGoodsCount, tvPrice, tvSku);
    }
    // For example, a row without tv_goods_count ends here with a message naming tvGoodsCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
