/*
 * Binds the fragment_shopkeeper_notice layout, whose root must be a ConstraintLayout, to a
 * go-to-top image, a RecyclerView and a SmartRefreshLayout. inflate creates the layout detached,
 * attaches it to parent only when asked, and hands the root to bind. bind checks iv_go_top,
 * recycler_view and smart_refresh in that order. It returns a binding holding all three, or throws
 * naming the first one that is missing.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.material.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentShopkeeperNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView goTopImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentShopkeeperNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView goTopImage, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.goTopImage = goTopImage;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopkeeperNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root parent's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.fragment_shopkeeper_notice, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopkeeperNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_go_top;
      missingId = "ivGoTop";
      // If the view under iv_go_top is not an AppCompatImageView, this assignment throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView goTopImage = rootView.findViewById(id);
      if (goTopImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast then throws if rootView is not a
      // ConstraintLayout.
      return new FragmentShopkeeperNoticeBinding((ConstraintLayout) rootView, goTopImage,
          recyclerView, smartRefresh);
    }
    // For example, a layout lacking smart_refresh but having the other two views gives "Missing
    // required view with ID: smartRefresh".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
