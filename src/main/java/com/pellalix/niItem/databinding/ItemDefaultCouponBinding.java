/*
 * Returns the AppCompatTextView held in the public, non-final rootView field through getRoot; no
 * child views, constructor or lookup are declared.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemDefaultCouponBinding implements ViewBinding {
  @NonNull
  public AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
