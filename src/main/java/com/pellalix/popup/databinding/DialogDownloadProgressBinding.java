/*
 * Exposes a ShapeConstraintLayout root through getRoot, the one member ViewBinding demands,
 * returning the public non-final rootView field as it stands.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  public ShapeConstraintLayout rootView;

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }
}
