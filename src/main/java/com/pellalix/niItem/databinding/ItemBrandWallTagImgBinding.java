/*
 * Exposes an AppCompatImageView root through getRoot; with no constructor or bind, callers set the
 * public rootView field directly.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemBrandWallTagImgBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    // Returns whatever view was last assigned to the public rootView field.
    return rootView;
  }
}
