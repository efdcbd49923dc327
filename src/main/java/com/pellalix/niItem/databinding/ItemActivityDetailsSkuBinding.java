/*
 * Wraps a layout that is a single ShapeTextView, so bind has no children to find and only checks
 * and casts the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class ItemActivityDetailsSkuBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  public ItemActivityDetailsSkuBinding(@NonNull ShapeTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsSkuBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly to null and be stored in the non-null
    // field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActivityDetailsSkuBinding((ShapeTextView) rootView);
  }
}
