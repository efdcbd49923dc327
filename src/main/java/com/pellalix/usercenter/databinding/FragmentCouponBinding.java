/*
 * Binds the fragment_coupon layout, whose LinearLayout root holds two RecyclerViews, a
 * SmartRefreshLayout and a CommonTabLayout. inflate creates the view tree and delegates to bind,
 * which resolves the four children by ID in field order. Only after all four are found does it
 * construct the binding, so every field is non-null once an instance exists.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.pellalix.usercenter.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCouponBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonTabLayout tabLayout;

  public FragmentCouponBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewType, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewType = recyclerViewType;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the fragment_coupon root that bind expects;
    // attaching is done by hand afterwards, which needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentCouponBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order recyclerView, recyclerViewType, smartRefresh, tabLayout, and only
    // the first absent one is reported: if both smart_refresh and tab_layout are missing, the
    // message ends in "smartRefresh".
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewType";
      RecyclerView recyclerViewType = (RecyclerView) rootView.findViewById(R.id.recycler_view_type);
      if (recyclerViewType == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      missingId = "tabLayout";
      CommonTabLayout tabLayout = (CommonTabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new FragmentCouponBinding((LinearLayout) rootView, recyclerView, recyclerViewType,
          smartRefresh, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
