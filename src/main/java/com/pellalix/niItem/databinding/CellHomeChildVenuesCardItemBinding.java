/*
 * Binds one product entry of a venues card: a badge image, the product image, a brand name text
 * and a price label, under a LinearLayout root. It has bind but no inflate, so it works on a view
 * that already exists; CellHomeChildVenuesCardRootBinding calls it for its top and bottom entries.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellHomeChildVenuesCardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatImageView ivBadge;

  @NonNull
  public final AppCompatImageView ivItem;

  @NonNull
  public final ShapeTextView tvItemPrice;

  /**
   * tvBrandName is stored as brandName; the other views keep their lookup names.
   */
  public CellHomeChildVenuesCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBadge, @NonNull AppCompatImageView ivItem,
      @NonNull AppCompatTextView tvBrandName, @NonNull ShapeTextView tvItemPrice) {
    this.rootView = rootView;
    this.brandName = tvBrandName;
    this.ivBadge = ivBadge;
    this.ivItem = ivItem;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks ids in the order iv_badge, iv_item, tv_brand_name, tv_item_price and reports the first
   * absent one; the root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static CellHomeChildVenuesCardItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      AppCompatImageView ivBadge = rootView.findViewById(R.id.iv_badge);
      if (ivBadge == null) {
        missingId = "ivBadge";
        break missingId;
      }

      AppCompatImageView ivItem = rootView.findViewById(R.id.iv_item);
      if (ivItem == null) {
        missingId = "ivItem";
        break missingId;
      }

      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        missingId = "tvBrandName";
        break missingId;
      }

      ShapeTextView tvItemPrice = rootView.findViewById(R.id.tv_item_price);
      if (tvItemPrice == null) {
        missingId = "tvItemPrice";
        break missingId;
      }

      return new CellHomeChildVenuesCardItemBinding((LinearLayout) rootView, ivBadge, ivItem,
          tvBrandName, tvItemPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
