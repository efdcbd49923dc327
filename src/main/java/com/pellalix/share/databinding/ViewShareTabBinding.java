/*
 * Binds a LinearLayout root to eight children, as field names suggest in two parallel groups (H5
 * and mini). Each group has an indicator ShapeFrameLayout, a LinearLayout container, and tip and
 * title text views. bind finds all eight by resource id in a fixed order and passes them to the
 * constructor. getRoot returns the bound root. If any lookup fails, no binding is built and the
 * exception names the first absent view.
 */
package com.pellalix.share.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.share.R;

public final class ViewShareTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flShareH5Indicator;

  @NonNull
  public final ShapeFrameLayout flShareMiniIndicator;

  @NonNull
  public final LinearLayout llShareMiniWx;

  @NonNull
  public final LinearLayout llShareMyshopH5;

  @NonNull
  public final AppCompatTextView tvShareH5Tip;

  @NonNull
  public final AppCompatTextView tvShareH5Title;

  @NonNull
  public final AppCompatTextView tvShareMiniTip;

  @NonNull
  public final AppCompatTextView tvShareMiniTitle;

  /**
   * Assigns the eight children without checking them; bind is where each is confirmed non-null
   * before this constructor is called.
   */
  public ViewShareTabBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout flShareH5Indicator,
      @NonNull ShapeFrameLayout flShareMiniIndicator, @NonNull LinearLayout llShareMiniWx,
      @NonNull LinearLayout llShareMyshopH5, @NonNull AppCompatTextView tvShareH5Tip,
      @NonNull AppCompatTextView tvShareH5Title, @NonNull AppCompatTextView tvShareMiniTip,
      @NonNull AppCompatTextView tvShareMiniTitle) {
    this.rootView = rootView;
    this.flShareH5Indicator = flShareH5Indicator;
    this.flShareMiniIndicator = flShareMiniIndicator;
    this.llShareMiniWx = llShareMiniWx;
    this.llShareMyshopH5 = llShareMyshopH5;
    this.tvShareH5Tip = tvShareH5Tip;
    this.tvShareH5Title = tvShareH5Title;
    this.tvShareMiniTip = tvShareMiniTip;
    this.tvShareMiniTitle = tvShareMiniTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs eight lookups in order, indicators first, then the two containers, then the four text
   * views, stopping at the first null. The root must be a LinearLayout for the final cast.
   */
  @NonNull
  public static ViewShareTabBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // The labeled block turns each failed lookup into a jump to the throw below, with missingName
    // already naming that view.
    missingId: {
      // Setting missingName ahead of each lookup is what lets a single throw report whichever view
      // was absent.
      missingName = "flShareH5Indicator";
      ShapeFrameLayout flShareH5Indicator = rootView.findViewById(R.id.fl_share_h5_indicator);
      if (flShareH5Indicator == null) {
        break missingId;
      }

      missingName = "flShareMiniIndicator";
      ShapeFrameLayout flShareMiniIndicator = rootView.findViewById(R.id.fl_share_mini_indicator);
      if (flShareMiniIndicator == null) {
        break missingId;
      }

      missingName = "llShareMiniWx";
      LinearLayout llShareMiniWx = rootView.findViewById(R.id.ll_share_mini_wx);
      if (llShareMiniWx == null) {
        break missingId;
      }

      missingName = "llShareMyshopH5";
      LinearLayout llShareMyshopH5 = rootView.findViewById(R.id.ll_share_myshop_h5);
      if (llShareMyshopH5 == null) {
        break missingId;
      }

      missingName = "tvShareH5Tip";
      AppCompatTextView tvShareH5Tip = rootView.findViewById(R.id.tv_share_h5_tip);
      if (tvShareH5Tip == null) {
        break missingId;
      }

      missingName = "tvShareH5Title";
      AppCompatTextView tvShareH5Title = rootView.findViewById(R.id.tv_share_h5_title);
      if (tvShareH5Title == null) {
        break missingId;
      }

      missingName = "tvShareMiniTip";
      AppCompatTextView tvShareMiniTip = rootView.findViewById(R.id.tv_share_mini_tip);
      if (tvShareMiniTip == null) {
        break missingId;
      }

      missingName = "tvShareMiniTitle";
      AppCompatTextView tvShareMiniTitle = rootView.findViewById(R.id.tv_share_mini_title);
      if (tvShareMiniTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view.
      return new ViewShareTabBinding((LinearLayout) rootView, flShareH5Indicator,
          flShareMiniIndicator, llShareMiniWx, llShareMyshopH5, tvShareH5Tip, tvShareH5Title,
          tvShareMiniTip, tvShareMiniTitle);
    }
    // Example: if tv_share_h5_tip is absent, the first four lookups succeed and the last three are
    // never run. missingName is "tvShareH5Tip", which ends the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
