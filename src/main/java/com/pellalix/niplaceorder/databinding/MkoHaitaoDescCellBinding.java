/*
 * Binds a ConstraintLayout cell holding a selection image and two text views, tvAgreement and
 * tvDesc. inflate creates the cell from the mko_haitao_desc_cell layout and passes it to bind,
 * which resolves the three children in a fixed order. bind returns a binding only if all three are
 * present and otherwise throws a NullPointerException naming the first one missing.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class MkoHaitaoDescCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvDesc;

  public MkoHaitaoDescCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater so the root gets matching layout parameters, but
   * attaching is done afterwards with addView and only when attachToParent is true.
   */
  @NonNull
  public static MkoHaitaoDescCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mko_haitao_desc_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkoHaitaoDescCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "ivSelect";
      AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break lookup;
      }

      missingId = "tvAgreement";
      AppCompatTextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break lookup;
      }

      missingId = "tvDesc";
      AppCompatTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break lookup;
      }

      // Reached only after all three lookups succeed. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new MkoHaitaoDescCellBinding((ConstraintLayout) rootView, ivSelect, tvAgreement,
          tvDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
