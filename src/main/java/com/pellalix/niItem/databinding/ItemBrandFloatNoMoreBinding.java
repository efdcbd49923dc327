/*
 * Wraps a layout with a FrameLayout root and no looked-up children; the private constructor leaves
 * bind as the only way in.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_brand_float_no_more; the root is the only view.
 */
public final class ItemBrandFloatNoMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ItemBrandFloatNoMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFloatNoMoreBinding bind(@NonNull View rootView) {
    // No lookup runs, so a root of the wrong type fails only here, at the cast.
    return new ItemBrandFloatNoMoreBinding((FrameLayout) rootView);
  }
}
