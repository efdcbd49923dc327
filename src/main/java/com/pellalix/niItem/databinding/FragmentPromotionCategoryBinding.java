/*
 * Binds the fragment_promotion_category layout: a LinearLayout root with go-to-top and share
 * images, a shaped share container, an included toolbar, a list and a refresh layout. inflate
 * creates the tree and delegates to bind. bind resolves the six children in declaration order and
 * stops at the first missing one with a NullPointerException naming it. The included toolbar is
 * wrapped by CommonToolbarBinding.bind as soon as it is found, so the binding exposes that nested
 * binding rather than the raw view.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentPromotionCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoTop;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ShapeLinearLayout ivShareButton;

  /**
   * Nested binding for the included toolbar, giving typed access to the toolbar's own children
   * through its fields.
   */
  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentPromotionCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivGoTop, @NonNull AppCompatImageView ivShare,
      @NonNull ShapeLinearLayout ivShareButton, @NonNull CommonToolbarBinding llToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.ivGoTop = ivGoTop;
    this.ivShare = ivShare;
    this.ivShareButton = ivShareButton;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives bind the inflated root itself, while layout params
    // are still generated for parent.
    View root = inflater.inflate(R.layout.fragment_promotion_category, parent, false);
    // Requires a non-null parent when true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCategoryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivGoTop";
      AppCompatImageView ivGoTop = rootView.findViewById(R.id.iv_go_top);
      if (ivGoTop == null) {
        break missingId;
      }

      missingId = "ivShare";
      AppCompatImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivShareButton";
      ShapeLinearLayout ivShareButton = rootView.findViewById(R.id.iv_share_button);
      if (ivShareButton == null) {
        break missingId;
      }

      // The raw view is kept in a local only long enough to pass to the nested bind; the field
      // stores the binding. For example, if ivGoTop, ivShare and ivShareButton resolve but
      // R.id.ll_toolbar does not, the exception message ends with "llToolbar".
      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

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

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new FragmentPromotionCategoryBinding((LinearLayout) rootView, ivGoTop, ivShare,
          ivShareButton, binding_llToolbar, recyclerView, smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
