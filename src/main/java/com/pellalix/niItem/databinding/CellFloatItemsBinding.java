/*
 * Holds typed references to a RelativeLayout cell that contains four FrameLayouts with matching
 * TextViews, a SmartRefreshLayout and two RecyclerViews. inflate creates the view tree from its
 * layout and passes the root to bind, which looks up every required child by id in a set order. If
 * all lookups succeed it returns a new holder; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CellFloatItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout btnCommission;

  @NonNull
  public final FrameLayout btnDefault;

  @NonNull
  public final FrameLayout btnPrice;

  @NonNull
  public final FrameLayout btnSales;

  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name this is typed as a RecyclerView, so any tabs shown in it come from an adapter
   * set on it.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  /**
   * Assigns the given views to the final fields without lookups or checks; bind is the path that
   * makes sure each one was found.
   */
  public CellFloatItemsBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout btnCommission,
      @NonNull FrameLayout btnDefault, @NonNull FrameLayout btnPrice,
      @NonNull FrameLayout btnSales, @NonNull SmartRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout sortLayout,
      @NonNull RecyclerView tabLayout, @NonNull TextView tvCommission,
      @NonNull TextView tvDefault, @NonNull TextView tvPrice, @NonNull TextView tvSales) {
    this.rootView = rootView;
    this.btnCommission = btnCommission;
    this.btnDefault = btnDefault;
    this.btnPrice = btnPrice;
    this.btnSales = btnSales;
    this.layoutRefresh = layoutRefresh;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvCommission = tvCommission;
    this.tvDefault = tvDefault;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFloatItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout params come from the parent, while the
    // attach step stays under the flag below.
    View root = inflater.inflate(R.layout.cell_float_items, parent, false);
    if (attachToParent) {
      // With the flag set, parent must be non-null, and the root becomes its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFloatItemsBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    // Lookups follow this fixed order and stop at the first null; for example, if both tv_price
    // and tv_sales are absent, the exception names only tvPrice.
    missingId: {
      missingId = "btnCommission";
      FrameLayout btnCommission = rootView.findViewById(R.id.btn_commission);
      if (btnCommission == null) {
        break missingId;
      }

      missingId = "btnDefault";
      FrameLayout btnDefault = rootView.findViewById(R.id.btn_default);
      if (btnDefault == null) {
        break missingId;
      }

      missingId = "btnPrice";
      FrameLayout btnPrice = rootView.findViewById(R.id.btn_price);
      if (btnPrice == null) {
        break missingId;
      }

      missingId = "btnSales";
      FrameLayout btnSales = rootView.findViewById(R.id.btn_sales);
      if (btnSales == null) {
        break missingId;
      }

      missingId = "layoutRefresh";
      SmartRefreshLayout layoutRefresh = rootView.findViewById(R.id.layout_refresh);
      if (layoutRefresh == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "sortLayout";
      LinearLayout sortLayout = rootView.findViewById(R.id.sort_layout);
      if (sortLayout == null) {
        break missingId;
      }

      missingId = "tabLayout";
      RecyclerView tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvCommission";
      TextView tvCommission = rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      missingId = "tvDefault";
      TextView tvDefault = rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSales";
      TextView tvSales = rootView.findViewById(R.id.tv_sales);
      if (tvSales == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CellFloatItemsBinding((RelativeLayout) rootView, btnCommission, btnDefault,
          btnPrice, btnSales, layoutRefresh, recyclerView, sortLayout, tabLayout, tvCommission,
          tvDefault, tvPrice, tvSales);
    }
    // Reached only through a break, so missingId holds the name of the lookup that returned null,
    // giving for example "Missing required view with ID: btnPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
