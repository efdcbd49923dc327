/*
 * Holds typed references to a burst card: a CardView root and fourteen child views. The static
 * bind method does the work. It looks up each child by resource ID in a fixed order and stops at
 * the first one that is absent. When all are present it passes them to the constructor. The fields
 * are final and set once there. ItemBurstViewPagerBinding builds three of these, one per card
 * slot.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ItemBurstBinding implements ViewBinding {
  /**
   * The same CardView that was passed to bind; getRoot returns this object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout doubleCommissionLayout;

  @NonNull
  public final FrameLayout sellOutLayout;

  @NonNull
  public final AppCompatImageView doubleCommissionTagImage;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShapeTextView burstDetailsText;

  @NonNull
  public final AppCompatTextView buyNumberText;

  @NonNull
  public final ShapeTextView commissionText;

  @NonNull
  public final ShapeTextView commissionDoubleText;

  @NonNull
  public final AppCompatTextView currentPriceText;

  @NonNull
  public final AppCompatTextView hotPriceText;

  @NonNull
  public final AppCompatTextView originalPriceText;

  @NonNull
  public final AppCompatTextView saleText;

  @NonNull
  public final ShapeTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemBurstBinding(@NonNull CardView rootView,
      @NonNull FrameLayout doubleCommissionLayout, @NonNull FrameLayout sellOutLayout,
      @NonNull AppCompatImageView doubleCommissionTagImage, @NonNull AppCompatImageView image,
      @NonNull ShapeTextView burstDetailsText, @NonNull AppCompatTextView buyNumberText,
      @NonNull ShapeTextView commissionText, @NonNull ShapeTextView commissionDoubleText,
      @NonNull AppCompatTextView currentPriceText, @NonNull AppCompatTextView hotPriceText,
      @NonNull AppCompatTextView originalPriceText, @NonNull AppCompatTextView saleText,
      @NonNull ShapeTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.doubleCommissionLayout = doubleCommissionLayout;
    this.sellOutLayout = sellOutLayout;
    this.doubleCommissionTagImage = doubleCommissionTagImage;
    this.image = image;
    this.burstDetailsText = burstDetailsText;
    this.buyNumberText = buyNumberText;
    this.commissionText = commissionText;
    this.commissionDoubleText = commissionDoubleText;
    this.currentPriceText = currentPriceText;
    this.hotPriceText = hotPriceText;
    this.originalPriceText = originalPriceText;
    this.saleText = saleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Lets code written against ViewBinding reach the card's top view without knowing its concrete
   * type.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Works on a view that is already inflated and never inflates one. findViewById searches
   * rootView and its descendants. rootView must be a CardView; otherwise the final cast throws
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public static ItemBurstBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      // missingId is set before each lookup so that, at a break, it names exactly the view just
      // found absent.
      missingId = "flDoubleCommission";
      FrameLayout doubleCommissionLayout = rootView.findViewById(R.id.fl_double_commission);
      if (doubleCommissionLayout == null) {
        break missingId;
      }

      // Example: if fl_double_commission exists but fl_sell_out does not, the break fires with
      // missingId "flSellOut" and the later views are never looked up.
      missingId = "flSellOut";
      FrameLayout sellOutLayout = rootView.findViewById(R.id.fl_sell_out);
      if (sellOutLayout == null) {
        break missingId;
      }

      missingId = "ivDoubleCommissionTag";
      AppCompatImageView doubleCommissionTagImage = rootView.findViewById(R.id.iv_double_commission_tag);
      if (doubleCommissionTagImage == null) {
        break missingId;
      }

      missingId = "ivImage";
      AppCompatImageView image = rootView.findViewById(R.id.iv_image);
      if (image == null) {
        break missingId;
      }

      // The reported name follows the resource ID spelling tv_burst_detals, not the field name
      // burstDetailsText.
      missingId = "tvBurstDetals";
      ShapeTextView burstDetailsText = rootView.findViewById(R.id.tv_burst_detals);
      if (burstDetailsText == null) {
        break missingId;
      }

      missingId = "tvBuyNumber";
      AppCompatTextView buyNumberText = rootView.findViewById(R.id.tv_buy_number);
      if (buyNumberText == null) {
        break missingId;
      }

      missingId = "tvCommission";
      ShapeTextView commissionText = rootView.findViewById(R.id.tv_commission);
      if (commissionText == null) {
        break missingId;
      }

      missingId = "tvCommissionDouble";
      ShapeTextView commissionDoubleText = rootView.findViewById(R.id.tv_commission_double);
      if (commissionDoubleText == null) {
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
      ShapeTextView subtitleText = rootView.findViewById(R.id.tv_subtitle);
      if (subtitleText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast to CardView is the last
      // check.
      return new ItemBurstBinding((CardView) rootView, doubleCommissionLayout, sellOutLayout,
          doubleCommissionTagImage, image, burstDetailsText, buyNumberText, commissionText,
          commissionDoubleText, currentPriceText, hotPriceText, originalPriceText, saleText,
          subtitleText, titleText);
    }
    // For example, the message is "Missing required view with ID: tvTitle" when only tv_title is
    // absent. The exception is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
