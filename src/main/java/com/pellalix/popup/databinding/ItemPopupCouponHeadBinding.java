/*
 * Wraps a single AppCompatTextView row. bind casts the given root to that type and requires a
 * tv_title match, throwing a NullPointerException otherwise.
 */
package com.pellalix.popup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.popup.R;

public final class ItemPopupCouponHeadBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemPopupCouponHeadBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupCouponHeadBinding bind(@NonNull View rootView) {
    // A TextView has no children, so this lookup only succeeds when the root itself carries
    // tv_title, which makes tvTitle and rootView the same object.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    return new ItemPopupCouponHeadBinding((AppCompatTextView) rootView, tvTitle);
  }
}
