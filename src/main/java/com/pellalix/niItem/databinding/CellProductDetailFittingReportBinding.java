/*
 * Binds the views of the fitting-report cell layout to typed fields so callers reach them without
 * repeated lookups. inflate builds R.layout.cell_product_detail_fitting_report, adds it to the
 * parent only on request, and hands the root to bind. bind looks up each required child by ID,
 * throws on the first one it cannot find, and otherwise passes all of them to the constructor.
 * getRoot returns the LinearLayout that bind cast the root to, so the layout's top element must be
 * of that type.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niItem.product_detail.FittingReportColumn;
import com.pellalix.niitem.R;

public final class CellProductDetailFittingReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout btnFold;

  @NonNull
  public final FittingReportColumn columnHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final ShapeFrameLayout viewShadow;

  public CellProductDetailFittingReportBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout btnFold, @NonNull FittingReportColumn columnHeader,
      @NonNull FrameLayout containerColumn, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvFold, @NonNull ShapeFrameLayout viewShadow) {
    this.rootView = rootView;
    this.btnFold = btnFold;
    this.columnHeader = columnHeader;
    this.recyclerView = recyclerView;
    this.tvFold = tvFold;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailFittingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get LayoutParams that suit the parent
    // without being added yet. The explicit addView then attaches it when asked. If attachToParent
    // is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.cell_product_detail_fitting_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailFittingReportBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    // name is set before each lookup, so on a break it still holds the view just searched. For
    // example, with btn_fold present but column_header absent, the message ends in "columnHeader"
    // and the last four lookups are skipped.
    missingId: {
      name = "btnFold";
      ShapeFrameLayout btnFold = rootView.findViewById(R.id.btn_fold);
      if (btnFold == null) {
        break missingId;
      }

      name = "columnHeader";
      FittingReportColumn columnHeader = rootView.findViewById(R.id.column_header);
      if (columnHeader == null) {
        break missingId;
      }

      name = "containerColumn";
      FrameLayout containerColumn = rootView.findViewById(R.id.container_column);
      if (containerColumn == null) {
        break missingId;
      }

      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      name = "tvFold";
      TextView tvFold = rootView.findViewById(R.id.tv_fold);
      if (tvFold == null) {
        break missingId;
      }

      name = "viewShadow";
      ShapeFrameLayout viewShadow = rootView.findViewById(R.id.view_shadow);
      if (viewShadow == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root of any type other than
      // LinearLayout throws ClassCastException here.
      return new CellProductDetailFittingReportBinding((LinearLayout) rootView, btnFold,
          columnHeader, containerColumn, recyclerView, tvFold, viewShadow);
    }
    // This line is reached only through a break. The message carries the camel-case field name,
    // not the XML ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
