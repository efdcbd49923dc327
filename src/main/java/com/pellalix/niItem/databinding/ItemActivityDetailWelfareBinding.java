/*
 * Wraps an already inflated view whose root is a LinearLayout, exposing its arrow and icon images,
 * welfare text and banner as final fields. Only bind is provided, so callers supply a view tree
 * built elsewhere. bind finds the four children by id in order and throws a NullPointerException
 * naming the first one not found.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class ItemActivityDetailWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvWelfare;

  @NonNull
  public final Banner viewTip;

  public ItemActivityDetailWelfareBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvWelfare, @NonNull Banner viewTip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvWelfare = tvWelfare;
    this.viewTip = viewTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the entire tree below rootView, so the four views may be nested at any depth. For
   * example, if ivArrow and ivIcon are found but R.id.tv_welfare is not, the message is "Missing
   * required view with ID: tvWelfare" and viewTip is never looked up.
   */
  @NonNull
  public static ItemActivityDetailWelfareBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivArrow";
      AppCompatImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivIcon";
      AppCompatImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "tvWelfare";
      AppCompatTextView tvWelfare = rootView.findViewById(R.id.tv_welfare);
      if (tvWelfare == null) {
        break missingId;
      }

      missingId = "viewTip";
      Banner viewTip = rootView.findViewById(R.id.view_tip);
      if (viewTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here.
      return new ItemActivityDetailWelfareBinding((LinearLayout) rootView, ivArrow, ivIcon,
          tvWelfare, viewTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
