/*
 * Binds the views of R.layout.fragment_home_child, a ConstraintLayout holding a RecyclerView, a
 * SmartRefreshLayout and two image views. inflate creates the tree and passes it to bind, which
 * looks up each child by ID in a fixed order and throws on the first one that is absent. Otherwise
 * bind hands all four views to the constructor, which stores them in public final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoTop;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Every argument becomes a field, so the constructor's parameters and the field set match one to
   * one.
   */
  public FragmentHomeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGoTop, @NonNull AppCompatImageView ivShare,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.ivGoTop = ivGoTop;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, then added by hand only if requested. Passing
    // attachToParent as true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Lookup order is ivGoTop, ivShare, recyclerView, smartRefresh. If both iv_share and
    // smart_refresh are missing, the message names only ivShare, because the first break ends the
    // search.
    missingView: {
      missingId = "ivGoTop";
      AppCompatImageView ivGoTop = rootView.findViewById(R.id.iv_go_top);
      if (ivGoTop == null) {
        break missingView;
      }

      missingId = "ivShare";
      AppCompatImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingView;
      }

      // Requires the layout's top element to be a ConstraintLayout. Otherwise the cast throws
      // ClassCastException, even though all four lookups succeeded.
      return new FragmentHomeChildBinding((ConstraintLayout) rootView, ivGoTop, ivShare,
          recyclerView, smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
