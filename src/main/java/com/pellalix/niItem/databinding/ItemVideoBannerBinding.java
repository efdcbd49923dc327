/*
 * Presents a FrameLayout root through ViewBinding. getRoot returns the public rootView field,
 * which stays null until a caller assigns it.
 */
package com.pellalix.niitem.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoBannerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
