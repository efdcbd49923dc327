/*
 * Binds the views of a product cell layout to typed fields so callers can reach them without
 * lookups. inflate builds the layout without attaching it, adds it to the parent if asked, and
 * hands it to bind. bind finds each required child by id in a fixed order, then either builds the
 * binding from the root and all twelve child views or throws, naming the first view that is
 * missing. The root must be a ConstraintLayout because bind casts it.
 */
package com.pellalix.nicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.nicommon.R;
import com.pellalix.nicommon.view.HomeCommissionView;

public final class CellBurstItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeCommissionView commissionView;

  @NonNull
  public final FrameLayout flSellOut;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvBuyNumber;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvHotPrice;

  @NonNull
  public final AppCompatTextView tvMarketPrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final ShapeTextView tvShare;

  @NonNull
  public final AppCompatTextView tvStartTime;

  @NonNull
  public final ShapeTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views as they are; bind is the path that checks each view is present before
   * it calls this.
   */
  public CellBurstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeCommissionView commissionView, @NonNull FrameLayout flSellOut,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvBuyNumber,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvHotPrice,
      @NonNull AppCompatTextView tvMarketPrice, @NonNull AppCompatTextView tvPrice,
      @NonNull ShapeTextView tvShare, @NonNull AppCompatTextView tvStartTime,
      @NonNull ShapeTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.commissionView = commissionView;
    this.flSellOut = flSellOut;
    this.ivImage = ivImage;
    this.tvBuyNumber = tvBuyNumber;
    this.tvDiscount = tvDiscount;
    this.tvHotPrice = tvHotPrice;
    this.tvMarketPrice = tvMarketPrice;
    this.tvPrice = tvPrice;
    this.tvShare = tvShare;
    this.tvStartTime = tvStartTime;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so that bind sees the layout's own root, then adds the view
   * by hand; when attachToParent is true, parent must not be null.
   */
  @NonNull
  public static CellBurstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_burst_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any required id, so inflate fails in the same way.
    return bind(root);
  }

  @NonNull
  public static CellBurstItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out to the exception.
    String missingId;
    // Control leaves this block only through a break, because its last statement returns.
    missingId: {
      missingId = "commissionView";
      HomeCommissionView commissionView = rootView.findViewById(R.id.commission_view);
      if (commissionView == null) {
        break missingId;
      }

      missingId = "flSellOut";
      FrameLayout flSellOut = rootView.findViewById(R.id.fl_sell_out);
      if (flSellOut == null) {
        break missingId;
      }

      missingId = "ivImage";
      AppCompatImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvBuyNumber";
      AppCompatTextView tvBuyNumber = rootView.findViewById(R.id.tv_buy_number);
      if (tvBuyNumber == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      AppCompatTextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      missingId = "tvHotPrice";
      AppCompatTextView tvHotPrice = rootView.findViewById(R.id.tv_hot_price);
      if (tvHotPrice == null) {
        break missingId;
      }

      missingId = "tvMarketPrice";
      AppCompatTextView tvMarketPrice = rootView.findViewById(R.id.tv_market_price);
      if (tvMarketPrice == null) {
        break missingId;
      }

      missingId = "tvPrice";
      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvShare";
      ShapeTextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "tvStartTime";
      AppCompatTextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        break missingId;
      }

      missingId = "tvSubtitle";
      ShapeTextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all twelve lookups have passed.
      return new CellBurstItemBinding((ConstraintLayout) rootView, commissionView, flSellOut,
          ivImage, tvBuyNumber, tvDiscount, tvHotPrice, tvMarketPrice, tvPrice, tvShare,
          tvStartTime, tvSubtitle, tvTitle);
    }
    // Only the first missing view is reported: if both tv_price and tv_title are absent, the
    // message ends in tvPrice, because the search stops at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
