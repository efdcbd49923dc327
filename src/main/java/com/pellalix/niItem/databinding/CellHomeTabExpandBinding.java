/*
 * Exposes the FrameLayout held in rootView as the root view; it provides no child views, bind or
 * inflate method.
 */
package com.pellalix.niitem.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CellHomeTabExpandBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
