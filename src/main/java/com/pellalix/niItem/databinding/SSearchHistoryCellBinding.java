/*
 * Binds a ConstraintLayout cell holding a delete icon and a RecyclerView list. bind finds
 * iv_delete and then rv_list, throws a NullPointerException naming the first absent field, and
 * otherwise stores both with the cast root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class SSearchHistoryCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * The binding only locates the RecyclerView and sets no adapter or layout manager. A caller has
   * to attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvList;

  public SSearchHistoryCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SSearchHistoryCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "ivDelete";
      AppCompatImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after both lookups have passed.
      return new SSearchHistoryCellBinding((ConstraintLayout) rootView, ivDelete, rvList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
