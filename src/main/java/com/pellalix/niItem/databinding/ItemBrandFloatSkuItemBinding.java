/*
 * Wraps a layout with a LinearLayout root and no looked-up children, so bind only checks and casts
 * the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandFloatSkuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemBrandFloatSkuItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFloatSkuItemBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly before the cast, with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBrandFloatSkuItemBinding((LinearLayout) rootView);
  }
}
