/*
 * Returns the AppCompatImageView held in the public rootView field; nothing here assigns that
 * field, so it stays null until a caller sets it.
 */
package com.pellalix.nicommon.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CellCommonMaterialSelectBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }
}
