/*
 * Exposes a single AppCompatTextView as the whole item view through a public, assignable rootView
 * field returned by getRoot.
 */
package com.pellalix.usercenter.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponDefaultBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
