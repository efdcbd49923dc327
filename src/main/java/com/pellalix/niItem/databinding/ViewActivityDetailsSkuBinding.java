/*
 * Binds a layout rooted at a LinearLayout that holds an expand icon, a RecyclerView and two text
 * views. bind finds the four children under the given root in order and throws
 * NullPointerException with the name of the first absent one. Otherwise it casts the root and
 * builds the binding, whose public final fields callers read. getRoot returns that root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ViewActivityDetailsSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvSkuCollapsed;

  @NonNull
  public final AppCompatTextView tvSkuTitle;

  /**
   * Assigns without checks; tvSkuCollapsed and tvSkuTitle share a type, so their order in calls
   * matters and a swap still compiles.
   */
  public ViewActivityDetailsSkuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExpand, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvSkuCollapsed, @NonNull AppCompatTextView tvSkuTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.recyclerView = recyclerView;
    this.tvSkuCollapsed = tvSkuCollapsed;
    this.tvSkuTitle = tvSkuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the root and its descendants, so a view nested at any depth counts; if
   * recycler_view is missing, the message ends with recyclerView.
   */
  @NonNull
  public static ViewActivityDetailsSkuBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "ivExpand";
      ImageView ivExpand = rootView.findViewById(R.id.iv_expand);
      if (ivExpand == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvSkuCollapsed";
      AppCompatTextView tvSkuCollapsed = rootView.findViewById(R.id.tv_sku_collapsed);
      if (tvSkuCollapsed == null) {
        break missingId;
      }

      missingId = "tvSkuTitle";
      AppCompatTextView tvSkuTitle = rootView.findViewById(R.id.tv_sku_title);
      if (tvSkuTitle == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a LinearLayout.
      return new ViewActivityDetailsSkuBinding((LinearLayout) rootView, ivExpand, recyclerView,
          tvSkuCollapsed, tvSkuTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
