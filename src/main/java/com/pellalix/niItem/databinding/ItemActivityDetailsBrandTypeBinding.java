/*
 * Exposes an image view root through getRoot by reading a public field that holds null until a
 * caller assigns it.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemActivityDetailsBrandTypeBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
