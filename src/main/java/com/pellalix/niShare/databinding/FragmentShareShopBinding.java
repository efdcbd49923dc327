/*
 * Wraps the fragment_share_shop view tree in typed fields: a list, an included toolbar, a way
 * selector and two included bottom sections. inflate builds the tree from the layout resource and
 * passes its root to bind. bind checks each required child by ID in a fixed order, wraps each
 * included section right after its null check, and calls the constructor only if nothing was
 * missing; otherwise it throws a NullPointerException naming the first absent view.
 */
package com.pellalix.nishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nishare.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentShareShopBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutShareH5BottomBinding layoutShareH5Bottom;

  @NonNull
  public final LayoutShareMiniBottomBinding layoutShareMiniBottom;

  @NonNull
  public final LayoutShareWaySelectorBinding llSelector;

  /**
   * Toolbar binding built by CommonToolbarBinding.bind from the child with ID ll_toolbar.
   */
  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentShareShopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clShareTools,
      @NonNull LayoutShareH5BottomBinding layoutShareH5Bottom,
      @NonNull LayoutShareMiniBottomBinding layoutShareMiniBottom,
      @NonNull LayoutShareWaySelectorBinding llSelector, @NonNull CommonToolbarBinding llToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutShareH5Bottom = layoutShareH5Bottom;
    this.layoutShareMiniBottom = layoutShareMiniBottom;
    this.llSelector = llSelector;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout root with parent's layout
    // params; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_share_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareShopBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this block, skipping the return, so the throw reports the
    // name last stored in missingId.
    missingId: {
      id = R.id.cl_share_tools;
      missingId = "clShareTools";
      LinearLayout clShareTools = rootView.findViewById(id);
      if (clShareTools == null) {
        break missingId;
      }

      id = R.id.layout_share_h5_bottom;
      missingId = "layoutShareH5Bottom";
      View layoutShareH5Bottom = rootView.findViewById(id);
      if (layoutShareH5Bottom == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the section binding is never built from a
      // null view.
      LayoutShareH5BottomBinding binding_layoutShareH5Bottom = LayoutShareH5BottomBinding.bind(layoutShareH5Bottom);

      id = R.id.layout_share_mini_bottom;
      missingId = "layoutShareMiniBottom";
      View layoutShareMiniBottom = rootView.findViewById(id);
      if (layoutShareMiniBottom == null) {
        break missingId;
      }
      LayoutShareMiniBottomBinding binding_layoutShareMiniBottom = LayoutShareMiniBottomBinding.bind(layoutShareMiniBottom);

      id = R.id.ll_selector;
      missingId = "llSelector";
      View llSelector = rootView.findViewById(id);
      if (llSelector == null) {
        break missingId;
      }
      LayoutShareWaySelectorBinding binding_llSelector = LayoutShareWaySelectorBinding.bind(llSelector);

      id = R.id.ll_toolbar;
      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the tree's root has
      // another type.
      return new FragmentShareShopBinding((LinearLayout) rootView, clShareTools,
          binding_layoutShareH5Bottom, binding_layoutShareMiniBottom, binding_llSelector,
          binding_llToolbar, recyclerView);
    }
    // Example: if layout_share_h5_bottom is absent, only cl_share_tools has been checked before it
    // and the message ends with layoutShareH5Bottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
