/*
 * Binds a SuperButton root to its one child button, tv_channel. Only bind is offered, so the
 * caller must inflate the layout itself.
 */
package com.pellalix.material.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.material.R;

public final class ItemGroupMaterialChannelBinding implements ViewBinding {
  @NonNull
  public final SuperButton rootView;

  @NonNull
  public final SuperButton tvChannel;

  public ItemGroupMaterialChannelBinding(@NonNull SuperButton rootView,
      @NonNull SuperButton tvChannel) {
    this.rootView = rootView;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMaterialChannelBinding bind(@NonNull View rootView) {
    SuperButton tvChannel = rootView.findViewById(R.id.tv_channel);
    if (tvChannel == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvChannel"));
    }

    // The root is cast only after the child lookup succeeds, so a missing tv_channel raises
    // NullPointerException before any ClassCastException can occur.
    return new ItemGroupMaterialChannelBinding((SuperButton) rootView, tvChannel);
  }
}
