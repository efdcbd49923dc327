/*
 * Binds a ConstraintLayout-rooted layout with a ShapeTextView and two text views found under
 * tv_hide, tv_more and tv_sku. inflate creates the view tree from
 * R.layout.cell_activity_details_sku_foot, attaches it to parent only on request, and passes the
 * root to bind. bind checks the three IDs in that order and stops at the first missing one with a
 * NullPointerException naming it. Otherwise it casts the root to ConstraintLayout and stores all
 * three children.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellActivityDetailsSkuFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvHide;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSku;

  public CellActivityDetailsSkuFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvHide, @NonNull AppCompatTextView tvMore,
      @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.tvHide = tvHide;
    this.tvMore = tvMore;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsSkuFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_activity_details_sku_foot, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsSkuFootBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // For example, a layout holding tv_hide and tv_sku but not tv_more breaks on the second
    // lookup, and tv_sku is never searched.
    missingId: {
      missingId = "tvHide";
      ShapeTextView tvHide = (ShapeTextView) rootView.findViewById(R.id.tv_hide);
      if (tvHide == null) {
        break missingId;
      }

      missingId = "tvMore";
      AppCompatTextView tvMore = (AppCompatTextView) rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      missingId = "tvSku";
      AppCompatTextView tvSku = (AppCompatTextView) rootView.findViewById(R.id.tv_sku);
      if (tvSku == null) {
        break missingId;
      }

      return new CellActivityDetailsSkuFootBinding((ConstraintLayout) rootView, tvHide, tvMore,
          tvSku);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
