/*
 * Exposes a LinearLayout root through getRoot, which returns the public, non-final rootView field
 * as callers last set it.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellProductDetailEnsureBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
