/*
 * Exposes the LinearLayout held in rootView as the root view; it provides no child views, bind or
 * inflate method.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellHomeTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
