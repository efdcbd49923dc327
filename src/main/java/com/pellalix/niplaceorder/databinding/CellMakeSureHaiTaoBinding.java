/*
 * Binds a small ConstraintLayout cell with an image and a name text, exposing only the root and
 * the name. bind finds both children by ID and throws if either is absent. There is no inflate
 * method, so the caller supplies an inflated root.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class CellMakeSureHaiTaoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvHtName;

  /**
   * ivHt is accepted but kept in no field, so it is reachable only through the root's view tree.
   */
  public CellMakeSureHaiTaoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHt, @NonNull AppCompatTextView tvHtName) {
    this.rootView = rootView;
    this.tvHtName = tvHtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMakeSureHaiTaoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before each lookup, so a layout without iv_ht reports ivHt even though the
    // binding never exposes that view.
    missingId: {
      missingId = "ivHt";
      AppCompatImageView ivHt = rootView.findViewById(R.id.iv_ht);
      if (ivHt == null) {
        break missingId;
      }

      missingId = "tvHtName";
      AppCompatTextView tvHtName = rootView.findViewById(R.id.tv_ht_name);
      if (tvHtName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // here.
      return new CellMakeSureHaiTaoBinding((ConstraintLayout) rootView, ivHt, tvHtName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
