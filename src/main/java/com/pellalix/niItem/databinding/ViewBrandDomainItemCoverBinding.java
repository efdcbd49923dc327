/*
 * Exposes an ImageView as the binding's root; getRoot returns whatever the public root field
 * currently holds.
 */
package com.pellalix.niitem.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBrandDomainItemCoverBinding implements ViewBinding {
  @NonNull
  public ImageView root;

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }
}
