/*
 * Binds a ConstraintLayout root to two LinearLayout containers and, for each of the H5 and Mini
 * groups, an indicator view, a tip text and a title text. bind looks up all eight children by ID
 * in the order of the constructor's parameters. The first absent child ends the search with a
 * NullPointerException carrying its field name. The indicators are typed as plain View, so any
 * view class with those IDs passes, while the other fields require TextView or LinearLayout.
 */
package com.pellalix.nishare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nishare.R;

public final class LayoutShareWaySelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llShareMiniWx;

  @NonNull
  public final LinearLayout llShareMyshopH5;

  /**
   * Typed as View rather than TextView, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvShareH5Indicator;

  @NonNull
  public final TextView tvShareH5Tip;

  @NonNull
  public final TextView tvShareH5Title;

  @NonNull
  public final View tvShareMiniIndicator;

  @NonNull
  public final TextView tvShareMiniTip;

  @NonNull
  public final TextView tvShareMiniTitle;

  public LayoutShareWaySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llShareMiniWx, @NonNull LinearLayout llShareMyshopH5,
      @NonNull View tvShareH5Indicator, @NonNull TextView tvShareH5Tip,
      @NonNull TextView tvShareH5Title, @NonNull View tvShareMiniIndicator,
      @NonNull TextView tvShareMiniTip, @NonNull TextView tvShareMiniTitle) {
    this.rootView = rootView;
    this.llShareMiniWx = llShareMiniWx;
    this.llShareMyshopH5 = llShareMyshopH5;
    this.tvShareH5Indicator = tvShareH5Indicator;
    this.tvShareH5Tip = tvShareH5Tip;
    this.tvShareH5Title = tvShareH5Title;
    this.tvShareMiniIndicator = tvShareMiniIndicator;
    this.tvShareMiniTip = tvShareMiniTip;
    this.tvShareMiniTitle = tvShareMiniTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareWaySelectorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Containers are checked before any indicator or text. If llShareMyshopH5 and tvShareMiniTip
    // are both absent, the message names llShareMyshopH5 because the block exits at the first
    // miss.
    missingId: {
      id = R.id.ll_share_mini_wx;
      missingId = "llShareMiniWx";
      LinearLayout llShareMiniWx = rootView.findViewById(id);
      if (llShareMiniWx == null) {
        break missingId;
      }

      id = R.id.ll_share_myshop_h5;
      missingId = "llShareMyshopH5";
      LinearLayout llShareMyshopH5 = rootView.findViewById(id);
      if (llShareMyshopH5 == null) {
        break missingId;
      }

      id = R.id.tv_share_h5_indicator;
      missingId = "tvShareH5Indicator";
      // Because the local is a plain View, any view carrying this ID passes; only a null result
      // breaks out.
      View tvShareH5Indicator = rootView.findViewById(id);
      if (tvShareH5Indicator == null) {
        break missingId;
      }

      id = R.id.tv_share_h5_tip;
      missingId = "tvShareH5Tip";
      TextView tvShareH5Tip = rootView.findViewById(id);
      if (tvShareH5Tip == null) {
        break missingId;
      }

      id = R.id.tv_share_h5_title;
      missingId = "tvShareH5Title";
      TextView tvShareH5Title = rootView.findViewById(id);
      if (tvShareH5Title == null) {
        break missingId;
      }

      id = R.id.tv_share_mini_indicator;
      missingId = "tvShareMiniIndicator";
      View tvShareMiniIndicator = rootView.findViewById(id);
      if (tvShareMiniIndicator == null) {
        break missingId;
      }

      id = R.id.tv_share_mini_tip;
      missingId = "tvShareMiniTip";
      TextView tvShareMiniTip = rootView.findViewById(id);
      if (tvShareMiniTip == null) {
        break missingId;
      }

      id = R.id.tv_share_mini_title;
      missingId = "tvShareMiniTitle";
      TextView tvShareMiniTitle = rootView.findViewById(id);
      if (tvShareMiniTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-ConstraintLayout root throws ClassCastException
      // only after all eight lookups succeed.
      return new LayoutShareWaySelectorBinding((ConstraintLayout) rootView, llShareMiniWx,
          llShareMyshopH5, tvShareH5Indicator, tvShareH5Tip, tvShareH5Title, tvShareMiniIndicator,
          tvShareMiniTip, tvShareMiniTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
