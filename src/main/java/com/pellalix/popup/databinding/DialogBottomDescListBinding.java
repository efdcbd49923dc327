/*
 * Keeps typed references to a ShapeRelativeLayout root and its button, RecyclerView and title
 * text, built by bind from an already inflated view tree. bind looks the children up in a fixed
 * order and stops at the first one missing, and getRoot returns the root for adding to a parent.
 */
package com.pellalix.popup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeRelativeLayout;
import com.pellalix.popup.R;

public final class DialogBottomDescListBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ShapeButton bt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogBottomDescListBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ShapeButton bt, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bt = bt;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomDescListBinding bind(@NonNull View rootView) {
    // The labeled block is a single exit for failures: each null result breaks out carrying the
    // name set just before it, so only the first absent view is reported.
    String missingId;
    missingId: {
      missingId = "bt";
      ShapeButton bt = (ShapeButton) rootView.findViewById(R.id.bt);
      if (bt == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails if the root is not a ShapeRelativeLayout.
      return new DialogBottomDescListBinding((ShapeRelativeLayout) rootView, bt, recyclerView,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
