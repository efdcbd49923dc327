/*
 * Holds typed references to a FrameLayout and the three text views inside it. inflate creates the
 * views from the layout and calls bind, which finds the children by id in declaration order. bind
 * either returns the holder or throws, naming the first view that is missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellHomeBrandActivitySortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvComplexSort;

  @NonNull
  public final AppCompatTextView tvSaleSort;

  @NonNull
  public final AppCompatTextView tvTimeSort;

  public CellHomeBrandActivitySortBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvComplexSort, @NonNull AppCompatTextView tvSaleSort,
      @NonNull AppCompatTextView tvTimeSort) {
    this.rootView = rootView;
    this.tvComplexSort = tvComplexSort;
    this.tvSaleSort = tvSaleSort;
    this.tvTimeSort = tvTimeSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBrandActivitySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so layout params come from the parent; the root is added
    // afterwards only when the flag is set, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cell_home_brand_activity_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBrandActivitySortBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    // A break leaves missingId naming the lookup that failed; if tv_sale_sort and tv_time_sort are
    // both absent, only tvSaleSort is reported.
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

      // The cast requires the root itself to be a FrameLayout, or ClassCastException is thrown.
      return new CellHomeBrandActivitySortBinding((FrameLayout) rootView, tvComplexSort,
          tvSaleSort, tvTimeSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
