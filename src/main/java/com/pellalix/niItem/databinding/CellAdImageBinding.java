/*
 * Wraps a single AppCompatImageView as a ViewBinding whose root is the public rootView field,
 * returned as is by getRoot.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CellAdImageBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @NonNull
  @Override
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
