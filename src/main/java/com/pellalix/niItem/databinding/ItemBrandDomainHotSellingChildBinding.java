/*
 * Binds one product cell whose root is a ShapeConstraintLayout, exposing its share button,
 * CommissionView, images and price text views. bind looks up nine views by ID in a fixed order and
 * throws with the name of the first one absent. The constructor is called only when all nine
 * exist. ItemBrandDomainHotSellingBinding calls bind once for each of its six cells, so every cell
 * layout must satisfy the same nine lookups.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.nicommon.view.CommissionView;
import com.pellalix.niitem.R;

public final class ItemBrandDomainHotSellingChildBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final SuperButton btShare;

  @NonNull
  public final CommissionView commissionView;

  @NonNull
  public final AppCompatImageView ivDoubleCommission;

  @NonNull
  public final AppCompatImageView ivItemImg;

  @NonNull
  public final AppCompatTextView tvMarketPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSavePrice;

  /**
   * Assigns references only, with no lookups or type checks, so it relies on the caller passing
   * views from this cell.
   */
  public ItemBrandDomainHotSellingChildBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SuperButton btShare, @NonNull CommissionView commissionView,
      @NonNull AppCompatImageView ivDoubleCommission, @NonNull AppCompatImageView ivItemImg,
      @NonNull AppCompatImageView ivPriceBg, @NonNull AppCompatTextView tvMarketPrice,
      @NonNull AppCompatTextView tvMarketPriceText, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSavePrice) {
    this.rootView = rootView;
    this.btShare = btShare;
    this.commissionView = commissionView;
    this.ivDoubleCommission = ivDoubleCommission;
    this.ivItemImg = ivItemImg;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvSavePrice = tvSavePrice;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup breaks out on null, so a cell root passed in by the row binding must contain all
   * nine IDs.
   */
  @NonNull
  public static ItemBrandDomainHotSellingChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.bt_share;
      missingId = "btShare";
      SuperButton btShare = rootView.findViewById(id);
      if (btShare == null) {
        break missingId;
      }

      id = R.id.commission_view;
      missingId = "commissionView";
      CommissionView commissionView = rootView.findViewById(id);
      if (commissionView == null) {
        break missingId;
      }

      id = R.id.iv_double_commission;
      missingId = "ivDoubleCommission";
      AppCompatImageView ivDoubleCommission = rootView.findViewById(id);
      if (ivDoubleCommission == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      missingId = "ivItemImg";
      AppCompatImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      // iv_price_bg and tv_market_price_text are required like the rest: removing either from the
      // layout makes bind throw with ivPriceBg or tvMarketPriceText, though no field refers to
      // them.
      id = R.id.iv_price_bg;
      missingId = "ivPriceBg";
      AppCompatImageView ivPriceBg = rootView.findViewById(id);
      if (ivPriceBg == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      missingId = "tvMarketPrice";
      AppCompatTextView tvMarketPrice = rootView.findViewById(id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.tv_market_price_text;
      missingId = "tvMarketPriceText";
      AppCompatTextView tvMarketPriceText = rootView.findViewById(id);
      if (tvMarketPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_save_price;
      missingId = "tvSavePrice";
      AppCompatTextView tvSavePrice = rootView.findViewById(id);
      if (tvSavePrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the cell root is not a ShapeConstraintLayout.
      return new ItemBrandDomainHotSellingChildBinding((ShapeConstraintLayout) rootView, btShare,
          commissionView, ivDoubleCommission, ivItemImg, ivPriceBg, tvMarketPrice,
          tvMarketPriceText, tvPrice, tvSavePrice);
    }
    // For example, when commission_view is absent the message is "Missing required view with ID:
    // commissionView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
