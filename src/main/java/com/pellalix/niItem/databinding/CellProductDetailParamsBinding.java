/*
 * Gives typed access to the parameter cell's copy icon and RecyclerView inside an existing
 * LinearLayout root. bind looks up iv_copy, then rv_list, and builds the binding only when both
 * exist. Otherwise it throws, naming the first view it could not find.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductDetailParamsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RecyclerView rvList;

  public CellProductDetailParamsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopy, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailParamsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    missingId: {
      name = "ivCopy";
      ImageView ivCopy = rootView.findViewById(R.id.iv_copy);
      if (ivCopy == null) {
        break missingId;
      }

      name = "rvList";
      // bind attaches no adapter or layout manager, so the caller must set both before the list
      // can show items.
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new CellProductDetailParamsBinding((LinearLayout) rootView, ivCopy, rvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
