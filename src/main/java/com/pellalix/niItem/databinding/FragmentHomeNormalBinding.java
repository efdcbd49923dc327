/*
 * Binds R.layout.fragment_home_normal, a FrameLayout with two image views and a list area that is
 * an included layout. bind finds each child by ID in order and converts the include into a
 * CommonRefreshListBinding. It throws on the first absent ID before anything is constructed. On
 * success the constructor stores the root, the nested binding and both image views as public final
 * fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.evdalin.common.databinding.CommonRefreshListBinding;

public final class FragmentHomeNormalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Nested binding for the included refresh list; its inner views are reached through this object
   * rather than directly from this class.
   */
  @NonNull
  public final CommonRefreshListBinding commonRefreshList;

  @NonNull
  public final AppCompatImageView ivGoToTop;

  @NonNull
  public final AppCompatImageView ivShare;

  public FragmentHomeNormalBinding(@NonNull FrameLayout rootView,
      @NonNull CommonRefreshListBinding commonRefreshList, @NonNull AppCompatImageView ivGoToTop,
      @NonNull AppCompatImageView ivShare) {
    this.rootView = rootView;
    this.commonRefreshList = commonRefreshList;
    this.ivGoToTop = ivGoToTop;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingView: {
      missingId = "commonRefreshList";
      // Found as a plain View. The next step turns it into a CommonRefreshListBinding, and any
      // exception from that bind leaves this method before ivGoToTop is checked.
      View commonRefreshList = rootView.findViewById(R.id.common_refresh_list);
      if (commonRefreshList == null) {
        break missingView;
      }
      CommonRefreshListBinding binding_commonRefreshList = CommonRefreshListBinding.bind(commonRefreshList);

      missingId = "ivGoToTop";
      AppCompatImageView ivGoToTop = rootView.findViewById(R.id.iv_go_to_top);
      if (ivGoToTop == null) {
        break missingView;
      }

      missingId = "ivShare";
      AppCompatImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingView;
      }

      // The cast requires the layout's top element to be a FrameLayout; only then are the nested
      // binding and both image views stored.
      return new FragmentHomeNormalBinding((FrameLayout) rootView, binding_commonRefreshList,
          ivGoToTop, ivShare);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
