/*
 * Wraps an AppCompatImageView root, built from the banner item layout, and the image view found
 * inside it. inflate creates the view, adds it to the parent only on request, and hands it to
 * bind, which looks up iv_image and builds the holder or throws.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemBannerActivityBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  public ItemBannerActivityBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned object is the new view, not the parent, and bind can
    // cast it.
    View root = inflater.inflate(R.layout.item_banner_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivImage";
      AppCompatImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemBannerActivityBinding((AppCompatImageView) rootView, ivImage);
    }
    // The message names ivImage when iv_image is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
