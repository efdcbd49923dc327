/*
 * Holds typed references to a brand-wall activity list layout: a RecyclerView, the
 * SmartRefreshLayout, and a CommonTabLayout. inflate() creates the view tree and hands it to
 * bind(). bind() finds each child by ID in turn and throws a NullPointerException naming the first
 * one that is absent. Otherwise it returns a binding whose root is the layout's LinearLayout.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandWallActivityListHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonTabLayout tabLayoutActivityTime;

  public FragmentBrandWallActivityListHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CommonTabLayout tabLayoutActivityTime) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tabLayoutActivityTime = tabLayoutActivityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandWallActivityListHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params, then adds the view only when
    // asked. parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_brand_wall_activity_list_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandWallActivityListHotBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records the field name in missingId, so a break leaves the name of the
    // absent child for the exception below.
    missingId: {
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      missingId = "tabLayoutActivityTime";
      CommonTabLayout tabLayoutActivityTime = rootView.findViewById(R.id.tab_layout_activity_time);
      if (tabLayoutActivityTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentBrandWallActivityListHotBinding((LinearLayout) rootView, recyclerView,
          smartRefresh, tabLayoutActivityTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
