/*
 * Binds a layout made of one SuperButton root with no children to look up. bind rejects null with
 * a NullPointerException named "rootView" and casts anything else to SuperButton, throwing
 * ClassCastException for other view types.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

public final class ItemProductSpecificationsBinding implements ViewBinding {
  @NonNull
  public final SuperButton rootView;

  public ItemProductSpecificationsBinding(@NonNull SuperButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecificationsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductSpecificationsBinding((SuperButton) rootView);
  }
}
