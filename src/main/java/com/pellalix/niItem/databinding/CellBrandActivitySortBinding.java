/*
 * Binds the cell_brand_activity_sort layout, a ConstraintLayout holding three text views whose ids
 * name complex, sale and time sorting. inflate builds the layout and delegates to bind, which
 * looks the three up in that order and either returns a binding holding all of them or throws
 * naming the first one it could not find.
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

import com.pellalix.niitem.R;

public final class CellBrandActivitySortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvComplexSort;

  @NonNull
  public final AppCompatTextView tvSaleSort;

  @NonNull
  public final AppCompatTextView tvTimeSort;

  /**
   * Each argument is stored as is; callers who build the binding directly, instead of through
   * bind, must pass non-null views themselves.
   */
  public CellBrandActivitySortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvComplexSort, @NonNull AppCompatTextView tvSaleSort,
      @NonNull AppCompatTextView tvTimeSort) {
    this.rootView = rootView;
    this.tvComplexSort = tvComplexSort;
    this.tvSaleSort = tvSaleSort;
    this.tvTimeSort = tvTimeSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back for bind; a true
    // attachToParent then adds it to a parent that must not be null.
    View root = inflater.inflate(R.layout.cell_brand_activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandActivitySortBinding bind(@NonNull View rootView) {
    // missingId names the view about to be looked up; for example, a missing tv_sale_sort breaks
    // out with missingId set to tvSaleSort, so tv_time_sort is never looked up.
    String missingId;
    missingId: {
      missingId = "tvComplexSort";
      AppCompatTextView tvComplexSort = rootView.findViewById(R.id.tv_complex_sort);
      if (tvComplexSort == null) {
        break missingId;
      }

      missingId = "tvSaleSort";
      AppCompatTextView tvSaleSort = rootView.findViewById(R.id.tv_sale_sort);
      if (tvSaleSort == null) {
        break missingId;
      }

      missingId = "tvTimeSort";
      AppCompatTextView tvTimeSort = rootView.findViewById(R.id.tv_time_sort);
      if (tvTimeSort == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new CellBrandActivitySortBinding((ConstraintLayout) rootView, tvComplexSort,
          tvSaleSort, tvTimeSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
