/*
 * Binds a LinearLayout root that contains one inner LinearLayout found under ll_sku_root. inflate
 * builds the tree from R.layout.cell_activity_details_sku without attaching it, adds it to parent
 * when asked, and then calls bind. bind throws a NullPointerException naming "llSkuRoot" if that
 * inner view is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellActivityDetailsSkuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner container looked up by ID; because findViewById also matches the root itself, it would
   * equal rootView only if the root carried the ll_sku_root ID.
   */
  @NonNull
  public final LinearLayout llSkuRoot;

  public CellActivityDetailsSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSkuRoot) {
    this.rootView = rootView;
    this.llSkuRoot = llSkuRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind needs for its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.cell_activity_details_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsSkuBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "llSkuRoot";
      LinearLayout llSkuRoot = (LinearLayout) rootView.findViewById(R.id.ll_sku_root);
      if (llSkuRoot == null) {
        break missingId;
      }

      return new CellActivityDetailsSkuBinding((LinearLayout) rootView, llSkuRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
