/*
 * Exposes an AppCompatTextView as its own root through getRoot, which returns the current value of
 * the public, non-final rootView field.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class CellProductDetailCouponItemBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
