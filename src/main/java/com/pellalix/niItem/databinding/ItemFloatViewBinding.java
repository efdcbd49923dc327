/*
 * Wraps a ConstraintLayout with two required image views, found under iv_close and iv_float. bind
 * looks them up in that order and builds the binding only if both exist. It has no inflate method
 * and works on a view inflated elsewhere.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemFloatViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView floatImage;

  public ItemFloatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView floatImage) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.floatImage = floatImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatViewBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      // If both images are missing, only "ivClose" is reported, because the first failed lookup
      // breaks out before iv_float is tried.
      missingId = "ivClose";
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      missingId = "ivFloat";
      ImageView floatImage = rootView.findViewById(R.id.iv_float);
      if (floatImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a missing image is reported before a wrong root
      // type would be.
      return new ItemFloatViewBinding((ConstraintLayout) rootView, closeImage, floatImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
