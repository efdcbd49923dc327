/*
 * Holds a mutable FrameLayout root field and returns it from getRoot, with no child views, inflate
 * or bind methods.
 */
package com.pellalix.niitem.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HHotItemIndicatorDefaultCellBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
