/*
 * Holds typed references to the preheat activity list layout: a RecyclerView, its
 * SmartRefreshLayout and a text view. inflate() creates the tree and passes it to bind(). bind()
 * checks the three children by ID in order and throws a NullPointerException naming the first one
 * it cannot find. When all three are present, it casts the root to LinearLayout and returns the
 * binding.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 预热活动
 */
public final class FragmentBrandWallActivityListPreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvPreCopy;

  public FragmentBrandWallActivityListPreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppCompatTextView tvPreCopy) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvPreCopy = tvPreCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandWallActivityListPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params apply, then added manually when attachToParent
    // is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_wall_activity_list_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandWallActivityListPreBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the child currently being looked up; for example, a layout without
    // tv_pre_copy ends with "tvPreCopy" in the message.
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

      missingId = "tvPreCopy";
      AppCompatTextView tvPreCopy = rootView.findViewById(R.id.tv_pre_copy);
      if (tvPreCopy == null) {
        break missingId;
      }

      // The root view itself is cast, so the layout must use a LinearLayout as its root.
      return new FragmentBrandWallActivityListPreBinding((LinearLayout) rootView, recyclerView,
          smartRefresh, tvPreCopy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
