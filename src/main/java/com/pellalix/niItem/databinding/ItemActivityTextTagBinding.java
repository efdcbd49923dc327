/*
 * Wraps a ShapeTextView root and the ShapeTextView tag found under it by ID; bind returns both or
 * throws naming tvTag.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ItemActivityTextTagBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvTag;

  public ItemActivityTextTagBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityTextTagBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "tvTag";
      // The result is assigned to a ShapeTextView, so whatever tv_tag resolves to must be of that
      // type or the implicit cast at assignment throws.
      ShapeTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // Both the tv_tag lookup and this root cast must succeed before a holder exists.
      return new ItemActivityTextTagBinding((ShapeTextView) rootView, tvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
