/*
 * Holds typed references to a home burst card: a ConstraintLayout root and twelve children. The
 * children include a HomeCommissionView and a TimeTickerView alongside the image, price, sale,
 * title and share views. bind checks each child by resource ID in a fixed order and builds the
 * binding through the constructor only when all are present. Otherwise it throws, naming the first
 * absent view. ItemHomeBurstBannerBinding uses it once for each of its three cards.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.nicommon.view.HomeCommissionView;
import com.pellalix.niitem.R;
import com.pellalix.nikit.view.TimeTickerView;

public final class ItemHomeBurstBinding implements ViewBinding {
  /**
   * The ConstraintLayout given to bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeCommissionView commissionView;

  @NonNull
  public final FrameLayout sellOutLayout;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Found under tv_burst_share, so a missing-view message names "tvBurstShare", not this field.
   */
  @NonNull
  public final ShapeTextView shareText;

  @NonNull
  public final AppCompatTextView buyNumberText;

  /**
   * Found under tv_count_down. findViewById returns it directly as a TimeTickerView through its
   * generic return type, so a view of another class there fails with ClassCastException.
   */
  @NonNull
  public final TimeTickerView countDownView;

  @NonNull
  public final AppCompatTextView currentPriceText;

  @NonNull
  public final AppCompatTextView hotPriceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView saleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemHomeBurstBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeCommissionView commissionView, @NonNull FrameLayout sellOutLayout,
      @NonNull AppCompatImageView image, @NonNull ShapeTextView shareText,
      @NonNull AppCompatTextView buyNumberText, @NonNull TimeTickerView countDownView,
      @NonNull AppCompatTextView currentPriceText, @NonNull AppCompatTextView hotPriceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView saleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.commissionView = commissionView;
    this.sellOutLayout = sellOutLayout;
    this.image = image;
    this.shareText = shareText;
    this.buyNumberText = buyNumberText;
    this.countDownView = countDownView;
    this.currentPriceText = currentPriceText;
    this.hotPriceText = hotPriceText;
    this.originalPriceText = originalPriceText;
    this.saleText = saleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view that is already inflated and whose root is a ConstraintLayout; findViewById
   * searches the root and its descendants. The child checks run before the root cast, so a missing
   * child is reported even when the root type is also wrong.
   */
  @NonNull
  public static ItemHomeBurstBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // Example: a card missing only tv_sale passes the first nine lookups and breaks with
      // missingId "tvSale". tv_subtitle and tv_title are then never looked up.
      missingId = "commissionView";
      HomeCommissionView commissionView = rootView.findViewById(R.id.commission_view);
      if (commissionView == null) {
        break missingId;
      }

      missingId = "flSellOut";
      FrameLayout sellOutLayout = rootView.findViewById(R.id.fl_sell_out);
      if (sellOutLayout == null) {
        break missingId;
      }

      missingId = "ivImage";
      AppCompatImageView image = rootView.findViewById(R.id.iv_image);
      if (image == null) {
        break missingId;
      }

      missingId = "tvBurstShare";
      ShapeTextView shareText = rootView.findViewById(R.id.tv_burst_share);
      if (shareText == null) {
        break missingId;
      }

      missingId = "tvBuyNumber";
      AppCompatTextView buyNumberText = rootView.findViewById(R.id.tv_buy_number);
      if (buyNumberText == null) {
        break missingId;
      }

      missingId = "tvCountDown";
      TimeTickerView countDownView = rootView.findViewById(R.id.tv_count_down);
      if (countDownView == null) {
        break missingId;
      }

      missingId = "tvCurrentPrice";
      AppCompatTextView currentPriceText = rootView.findViewById(R.id.tv_current_price);
      if (currentPriceText == null) {
        break missingId;
      }

      missingId = "tvHotPrice";
      AppCompatTextView hotPriceText = rootView.findViewById(R.id.tv_hot_price);
      if (hotPriceText == null) {
        break missingId;
      }

      missingId = "tvOriginalPrice";
      AppCompatTextView originalPriceText = rootView.findViewById(R.id.tv_original_price);
      if (originalPriceText == null) {
        break missingId;
      }

      missingId = "tvSale";
      AppCompatTextView saleText = rootView.findViewById(R.id.tv_sale);
      if (saleText == null) {
        break missingId;
      }

      missingId = "tvSubtitle";
      AppCompatTextView subtitleText = rootView.findViewById(R.id.tv_subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new ItemHomeBurstBinding((ConstraintLayout) rootView, commissionView, sellOutLayout,
          image, shareText, buyNumberText, countDownView, currentPriceText, hotPriceText,
          originalPriceText, saleText, subtitleText, titleText);
    }
    // Runs only after a break, since the block ends with a return. NullPointerException is
    // unchecked, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
