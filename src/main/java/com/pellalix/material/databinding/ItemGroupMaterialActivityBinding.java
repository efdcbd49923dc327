/*
 * Keeps a FrameLayout in the public rootView field, which getRoot hands back as the binding's root
 * view.
 */
package com.pellalix.material.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupMaterialActivityBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
