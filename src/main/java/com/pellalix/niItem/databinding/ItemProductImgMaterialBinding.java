/*
 * Binds a layout whose root is a single ImageView, so there are no child lookups. inflate builds
 * item_product_img_material and passes the root to bind, which casts it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemProductImgMaterialBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ItemProductImgMaterialBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductImgMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_img_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductImgMaterialBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding around a
    // null root. Instead it throws at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemProductImgMaterialBinding((ImageView) rootView);
  }
}
