/*
 * Wraps the cell_king_kong layout and keeps its ConstraintLayout root and the rv_list
 * RecyclerView. inflate creates the tree and passes it to bind. bind checks iv_king_kong_bg and
 * then rv_list, and throws a NullPointerException naming the first one missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellKingKongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public CellKingKongBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivKingKongBg,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach; addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_king_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellKingKongBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // This view is checked first, so a layout lacking both views reports ivKingKongBg rather
      // than rvList.
      AppCompatImageView ivKingKongBg = rootView.findViewById(R.id.iv_king_kong_bg);
      if (ivKingKongBg == null) {
        missingId = "ivKingKongBg";
        break missingId;
      }

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CellKingKongBinding((ConstraintLayout) rootView, ivKingKongBg, rvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
