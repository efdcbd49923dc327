/*
 * Satisfies ViewBinding for a LinearLayout root, returning the public, non-final rootView field
 * from getRoot.
 */
package com.pellalix.niplaceorder.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCartBrandBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
