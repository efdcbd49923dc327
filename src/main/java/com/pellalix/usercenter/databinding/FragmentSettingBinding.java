/*
 * Binds the fragment_setting layout, whose LinearLayout root contains a SuperButton, an included
 * toolbar and a RecyclerView. inflate inflates the tree and calls bind. bind checks btLogout,
 * llToolbar and recyclerView in that order, wraps the toolbar in a CommonToolbarBinding, and
 * throws naming the first absent view.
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

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btLogout;

  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btLogout,
      @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is returned; a true attachToParent then
    // adds it to parent, which must not be null.
    View view = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btLogout";
      SuperButton btLogout = (SuperButton) rootView.findViewById(R.id.bt_logout);
      if (btLogout == null) {
        break missingId;
      }

      missingId = "llToolbar";
      // The included toolbar is located as a generic View under ll_toolbar; the nested binding is
      // made only after this null check passes.
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSettingBinding((LinearLayout) rootView, btLogout, binding_llToolbar,
          recyclerView);
    }
    // Any break above lands here, e.g. if only recycler_view is absent, the earlier lookups
    // succeed and the message ends in "recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
