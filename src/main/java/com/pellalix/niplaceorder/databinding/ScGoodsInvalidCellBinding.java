/*
 * Gives typed access to a ConstraintLayout-rooted section holding a RecyclerView and two text
 * views. bind resolves the three children by id in order, throws naming the first missing one, and
 * otherwise returns an instance whose fields stay fixed.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class ScGoodsInvalidCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvInvalidCount;

  public ScGoodsInvalidCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvInvalidCount) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
    this.tvInvalidCount = tvInvalidCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScGoodsInvalidCellBinding bind(@NonNull View rootView) {
    // Set to the field name of the first lookup that returns null, then reported by the exception
    // below.
    String missingId;
    missingId: {
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      AppCompatTextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        missingId = "tvDelete";
        break missingId;
      }

      AppCompatTextView tvInvalidCount = rootView.findViewById(R.id.tv_invalid_count);
      if (tvInvalidCount == null) {
        missingId = "tvInvalidCount";
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type throws ClassCastException
      // here instead of the missing-id error.
      return new ScGoodsInvalidCellBinding((ConstraintLayout) rootView, rvList, tvDelete,
          tvInvalidCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
