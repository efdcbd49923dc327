/*
 * Binds a list fragment layout made of a FrameLayout root, an included refresh list wrapped in its
 * own binding, and a go-to-top image. inflate builds the layout unattached and passes it to bind.
 * bind resolves the included layout before the image, so a missing refresh list is reported first.
 */
package com.pellalix.nicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nicommon.R;
import com.evdalin.common.databinding.CommonRefreshListBinding;

public final class FragmentBurstListTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CommonRefreshListBinding commonRefreshList;

  @NonNull
  public final AppCompatImageView ivGoTop;

  public FragmentBurstListTabBinding(@NonNull FrameLayout rootView,
      @NonNull CommonRefreshListBinding commonRefreshList, @NonNull AppCompatImageView ivGoTop) {
    this.rootView = rootView;
    this.commonRefreshList = commonRefreshList;
    this.ivGoTop = ivGoTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added with addView
   * after inflation.
   */
  @NonNull
  public static FragmentBurstListTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_burst_list_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurstListTabBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out to the exception.
    String missingId;
    missingId: {
      missingId = "commonRefreshList";
      // The included layout is fetched as a plain View because it is handed to
      // CommonRefreshListBinding.bind rather than stored directly.
      View commonRefreshList = rootView.findViewById(R.id.common_refresh_list);
      if (commonRefreshList == null) {
        break missingId;
      }
      // The included layout is wrapped in its own binding before ivGoTop is looked up.
      CommonRefreshListBinding binding_commonRefreshList = CommonRefreshListBinding.bind(commonRefreshList);

      missingId = "ivGoTop";
      AppCompatImageView ivGoTop = rootView.findViewById(R.id.iv_go_top);
      if (ivGoTop == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
      return new FragmentBurstListTabBinding((FrameLayout) rootView, binding_commonRefreshList,
          ivGoTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
