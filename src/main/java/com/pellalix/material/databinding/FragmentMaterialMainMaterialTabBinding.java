/*
 * Binds the fragment_material_main_material_tab layout, whose root must be a LinearLayout. bind
 * first wraps the view found under cell_common_material_bottom in a
 * CellCommonMaterialBottomBinding. It then finds a time-list RecyclerView, a SmartRefreshLayout
 * and a second RecyclerView. It throws, naming the view, at the first ID that returns null.
 * Because the nested bottom binding is created before the remaining lookups, its failures surface
 * first.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.material.R;
import com.pellalix.nicommon.databinding.CellCommonMaterialBottomBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMaterialMainMaterialTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CellCommonMaterialBottomBinding bottomBinding;

  @NonNull
  public final RecyclerView timeListRecycler;

  @NonNull
  public final RecyclerView smartRefreshRecycler;

  public FragmentMaterialMainMaterialTabBinding(@NonNull LinearLayout rootView,
      @NonNull CellCommonMaterialBottomBinding bottomBinding,
      @NonNull RecyclerView timeListRecycler, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull RecyclerView smartRefreshRecycler) {
    this.rootView = rootView;
    this.bottomBinding = bottomBinding;
    this.timeListRecycler = timeListRecycler;
    this.smartRefreshRecycler = smartRefreshRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialMainMaterialTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind gets the layout's own root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_material_main_material_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialMainMaterialTabBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cell_common_material_bottom;
      missingId = "cellCommonMaterialBottom";
      View cellCommonMaterialBottom = rootView.findViewById(id);
      if (cellCommonMaterialBottom == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here before rv_time_list is looked up,
      // so the outer name-based message is not produced in that case.
      CellCommonMaterialBottomBinding binding_bottomBinding = CellCommonMaterialBottomBinding.bind(cellCommonMaterialBottom);

      id = R.id.rv_time_list;
      missingId = "rvTimeList";
      RecyclerView timeListRecycler = rootView.findViewById(id);
      if (timeListRecycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      missingId = "smartRefresh";
      // smart_refresh must be present for bind to succeed, since a null result breaks to the throw
      // like every other lookup.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.smart_refresh_rv_list;
      missingId = "smartRefreshRvList";
      // This lookup is distinct from rv_time_list; each must resolve to a RecyclerView, or its
      // assignment throws ClassCastException.
      RecyclerView smartRefreshRecycler = rootView.findViewById(id);
      if (smartRefreshRecycler == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentMaterialMainMaterialTabBinding((LinearLayout) rootView,
          binding_bottomBinding, timeListRecycler, smartRefresh, smartRefreshRecycler);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
