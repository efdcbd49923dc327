/*
 * Wraps a coupon header item whose root is an AppCompatTextView, resolving tvTitle by ID in bind
 * and throwing if it is absent.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

public final class ItemCouponHeadBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemCouponHeadBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemCouponHeadBinding bind(@NonNull View rootView) {
    // A text view has no children, so when the root is one, as the cast below requires,
    // findViewById can only match the root itself; tvTitle and rootView are then the same view.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvTitle"));
    }

    return new ItemCouponHeadBinding((AppCompatTextView) rootView, tvTitle);
  }
}
