/*
 * Wraps an AppCompatImageView root plus the tag image found beneath it by ID; bind returns both or
 * throws naming ivTag when iv_tag is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemActivityImgTagBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivTag;

  public ItemActivityImgTagBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivTag) {
    this.rootView = rootView;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityImgTagBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivTag";
      // findViewById searches the root and its descendants, returning null rather than throwing
      // when nothing matches, which the check below relies on.
      AppCompatImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        break missingId;
      }

      // The root is cast, so it must itself be an AppCompatImageView.
      return new ItemActivityImgTagBinding((AppCompatImageView) rootView, ivTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
