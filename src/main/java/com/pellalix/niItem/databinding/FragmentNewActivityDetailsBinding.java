/*
 * Wraps the view tree of the fragment_new_activity_details layout in an object whose public final
 * fields hold typed references to its child views. inflate creates the tree and hands its root to
 * bind. bind looks up each required child by resource id in a fixed order and passes the results
 * to the constructor. The first id that cannot be found stops the lookups and raises a
 * NullPointerException naming the field it would have filled. Fields are assigned once in the
 * constructor and never change, so one binding instance stays tied to one inflated tree.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pellalix.niItem.activity_detail.view.ActivityDetailsFloatIndicator;
import com.pellalix.niItem.activity_detail.view.ActivityDetailsFloatNavView;
import com.pellalix.niItem.activity_detail.view.ActivityDetailsHeaderView;
import com.pellalix.niItem.activity_detail.view.ActivityDetailsSkuView;
import com.pellalix.niItem.activity_detail.view.ActivityDetailsToolbar;
import com.pellalix.niItem.activity_detail.view.ActivitySortFilterView;
import com.pellalix.niItem.activity_detail.view.CategoryTabView;
import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic callers can get the root view through getRoot without knowing
 * the concrete layout type.
 */
public final class FragmentNewActivityDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActivityDetailsHeaderView activityDetailsHeader;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds a nested binding for the included bottom view rather than the view itself, so that
   * view's children are reached through the nested binding's own fields.
   */
  @NonNull
  public final ViewActivityBottomBinding cvBottom;

  @NonNull
  public final ActivityDetailsFloatIndicator floatIndicator;

  @NonNull
  public final ActivityDetailsFloatNavView floatView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final ActivityDetailsSkuView skuView;

  @NonNull
  public final ActivitySortFilterView sortFilterView;

  @NonNull
  public final CategoryTabView svCategory;

  @NonNull
  public final ActivityDetailsToolbar toolbar;

  /**
   * Called from bind with views that were all looked up under the same root.
   */
  public FragmentNewActivityDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityDetailsHeaderView activityDetailsHeader,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ViewActivityBottomBinding cvBottom,
      @NonNull ActivityDetailsFloatIndicator floatIndicator,
      @NonNull ActivityDetailsFloatNavView floatView,
      @NonNull RecyclerView productRecyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull ActivityDetailsSkuView skuView,
      @NonNull ActivitySortFilterView sortFilterView, @NonNull CategoryTabView svCategory,
      @NonNull ActivityDetailsToolbar toolbar) {
    this.rootView = rootView;
    this.activityDetailsHeader = activityDetailsHeader;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.cvBottom = cvBottom;
    this.floatIndicator = floatIndicator;
    this.floatView = floatView;
    this.productRecyclerView = productRecyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollerLayout = scrollerLayout;
    this.skuView = skuView;
    this.sortFilterView = sortFilterView;
    this.svCategory = svCategory;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the new root itself rather than the parent, so bind
    // receives the layout's top view. The parent is still passed so that the root's layout params
    // are generated for it.
    View root = inflater.inflate(R.layout.fragment_new_activity_details, parent, false);
    // When attachment is requested, the root is added here by hand, so parent must be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the whole tree under rootView for each required id, so the views may sit at any
   * depth. The same method also serves views inflated elsewhere.
   */
  @NonNull
  public static FragmentNewActivityDetailsBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below while missingId
    // still names the field being looked up. For example, if the header is found but
    // R.id.appbar_layout is absent, the break leaves missingId as "appbarLayout" and the message
    // reads "Missing required view with ID: appbarLayout".
    missingId: {
      missingId = "activityDetailsHeader";
      ActivityDetailsHeaderView activityDetailsHeader = rootView.findViewById(R.id.activity_details_header);
      if (activityDetailsHeader == null) {
        break missingId;
      }

      missingId = "appbarLayout";
      AppBarLayout appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      missingId = "collapsingToolbar";
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      missingId = "coordinatorLayout";
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      missingId = "cvBottom";
      View cvBottom = rootView.findViewById(R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }
      // The included view is bound only after its null check passes, and any exception from that
      // nested bind propagates before the remaining ids are checked.
      ViewActivityBottomBinding binding_cvBottom = ViewActivityBottomBinding.bind(cvBottom);

      missingId = "floatIndicator";
      ActivityDetailsFloatIndicator floatIndicator = rootView.findViewById(R.id.float_indicator);
      if (floatIndicator == null) {
        break missingId;
      }

      missingId = "floatView";
      ActivityDetailsFloatNavView floatView = rootView.findViewById(R.id.float_view);
      if (floatView == null) {
        break missingId;
      }

      missingId = "productRecyclerView";
      RecyclerView productRecyclerView = rootView.findViewById(R.id.product_recycler_view);
      if (productRecyclerView == null) {
        break missingId;
      }

      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "scrollerLayout";
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(R.id.scroller_layout);
      if (scrollerLayout == null) {
        break missingId;
      }

      missingId = "skuView";
      ActivityDetailsSkuView skuView = rootView.findViewById(R.id.sku_view);
      if (skuView == null) {
        break missingId;
      }

      missingId = "sortFilterView";
      ActivitySortFilterView sortFilterView = rootView.findViewById(R.id.sort_filter_view);
      if (sortFilterView == null) {
        break missingId;
      }

      missingId = "svCategory";
      CategoryTabView svCategory = rootView.findViewById(R.id.sv_category);
      if (svCategory == null) {
        break missingId;
      }

      missingId = "toolbar";
      ActivityDetailsToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; a root of another
      // type makes this cast throw ClassCastException instead of the NullPointerException below.
      return new FragmentNewActivityDetailsBinding((ConstraintLayout) rootView,
          activityDetailsHeader, appbarLayout, collapsingToolbar, coordinatorLayout,
          binding_cvBottom, floatIndicator, floatView, productRecyclerView, refreshLayout,
          scrollerLayout, skuView, sortFilterView, svCategory, toolbar);
    }
    // Reached only through a break, so it reports the first missing id in lookup order even when
    // later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
