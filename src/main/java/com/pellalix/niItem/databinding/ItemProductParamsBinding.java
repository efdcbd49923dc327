/*
 * Wraps a FrameLayout row with a name text view and a content text view. bind finds tv_content and
 * then tv_name, throwing a NullPointerException with the field name of the first absent one.
 * Otherwise it casts the root and stores all three.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemProductParamsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public ItemProductParamsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductParamsBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      // tv_content is checked before tv_name, so a row lacking both reports "tvContent".
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here even when both text views
      // exist.
      return new ItemProductParamsBinding((FrameLayout) rootView, tvContent, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
