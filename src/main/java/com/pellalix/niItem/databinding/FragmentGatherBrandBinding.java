/*
 * Binds a gather-brand layout made of an included refresh list and an included toolbar under a
 * LinearLayout root. inflate() creates the tree and hands it to bind(). bind() requires both
 * included roots and wraps each in its own binding class. Only the refresh list binding is kept,
 * and list and refresh views are reached through commonRefreshList.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.evdalin.common.databinding.CommonRefreshListBinding;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentGatherBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included refresh list, so its inner views are reached through this binding, not
   * directly from rootView.
   */
  @NonNull
  public final CommonRefreshListBinding commonRefreshList;

  // llToolbar is checked for presence but not kept
  public FragmentGatherBrandBinding(@NonNull LinearLayout rootView,
      @NonNull CommonRefreshListBinding commonRefreshList,
      @NonNull CommonToolbarBinding llToolbar) {
    this.rootView = rootView;
    this.commonRefreshList = commonRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGatherBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params, then added manually when
    // attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gather_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGatherBrandBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress; a layout lacking ll_toolbar but having
    // common_refresh_list throws with "llToolbar".
    missingId: {
      missingId = "commonRefreshList";
      View commonRefreshList = rootView.findViewById(R.id.common_refresh_list);
      if (commonRefreshList == null) {
        break missingId;
      }
      CommonRefreshListBinding binding_commonRefreshList = CommonRefreshListBinding.bind(commonRefreshList);

      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built here only to pass to the constructor. A missing ll_toolbar
      // still makes bind() throw.
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentGatherBrandBinding((LinearLayout) rootView, binding_commonRefreshList,
          binding_llToolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
