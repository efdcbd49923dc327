/*
 * Wraps a layout whose root is itself a TextView, so there are no child views to look up.
 */
package com.pellalix.material.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGroupMaterialChannelV2Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemGroupMaterialChannelV2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMaterialChannelV2Binding bind(@NonNull View rootView) {
    // A null root fails fast with NullPointerException. Any other view that is not a TextView
    // makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGroupMaterialChannelV2Binding((TextView) rootView);
  }
}
