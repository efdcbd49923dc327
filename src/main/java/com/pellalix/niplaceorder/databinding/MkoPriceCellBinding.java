/*
 * Binds a ConstraintLayout cell that contains a RecyclerView and a left and a right text view.
 * inflate creates it from the mko_price_cell layout and delegates to bind, which checks
 * recycler_view, tv_left and tv_right in that order and builds the binding only when none is
 * missing.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class MkoPriceCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  public MkoPriceCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation uses the parent for layout parameters but does not attach. Attachment happens
   * through addView only when attachToParent is true.
   */
  @NonNull
  public static MkoPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mko_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkoPriceCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "recyclerView";
      // Checked first, so a layout missing both the list and a text view reports recyclerView.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break lookup;
      }

      missingId = "tvLeft";
      AppCompatTextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break lookup;
      }

      missingId = "tvRight";
      AppCompatTextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break lookup;
      }

      // The ids tv_left and tv_right are searched only within this root, so the same ids in other
      // layouts do not clash here. The cast requires a ConstraintLayout root.
      return new MkoPriceCellBinding((ConstraintLayout) rootView, recyclerView, tvLeft, tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
