/*
 * Exposes the fragment_share_aggregation view tree through typed fields: a list, a way selector
 * and three included bottom sections, each wrapped in its own binding. inflate creates the tree
 * from the layout resource and passes its root to bind. bind looks up each required child by ID in
 * a fixed order, wraps the included sections as it goes, and constructs the object only once all
 * lookups have succeeded; otherwise it throws a NullPointerException naming the first absent view.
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

public final class FragmentShareAggregationBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding made from the child whose ID is layout_hide, typed as LayoutPosterShareSelectBinding.
   */
  @NonNull
  public final LayoutPosterShareSelectBinding layoutHide;

  @NonNull
  public final LayoutShareH5BottomBinding layoutShareH5Bottom;

  @NonNull
  public final LayoutShareMiniBottomBinding layoutShareMiniBottom;

  @NonNull
  public final LayoutShareWaySelectorBinding llSelector;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentShareAggregationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clShareTools, @NonNull LinearLayout contentView,
      @NonNull LayoutPosterShareSelectBinding layoutHide,
      @NonNull LayoutShareH5BottomBinding layoutShareH5Bottom,
      @NonNull LayoutShareMiniBottomBinding layoutShareMiniBottom,
      @NonNull LayoutShareWaySelectorBinding llSelector, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHide = layoutHide;
    this.layoutShareH5Bottom = layoutShareH5Bottom;
    this.layoutShareMiniBottom = layoutShareMiniBottom;
    this.llSelector = llSelector;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params but returns
    // the root itself for bind; parent must be non-null if attachToParent is true, since the root
    // is then added to it.
    View root = inflater.inflate(R.layout.fragment_share_aggregation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAggregationBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // A null result from any findViewById breaks out of this block past the return, leaving id and
    // missingId set for the throw below.
    missingId: {
      id = R.id.cl_share_tools;
      missingId = "clShareTools";
      LinearLayout clShareTools = rootView.findViewById(id);
      if (clShareTools == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layout_hide;
      missingId = "layoutHide";
      View layoutHide = rootView.findViewById(id);
      if (layoutHide == null) {
        break missingId;
      }
      // Each included section is wrapped right after its null check and before the next lookup, so
      // wrappers are built in the same order the IDs are checked.
      LayoutPosterShareSelectBinding binding_layoutHide = LayoutPosterShareSelectBinding.bind(layoutHide);

      id = R.id.layout_share_h5_bottom;
      missingId = "layoutShareH5Bottom";
      View layoutShareH5Bottom = rootView.findViewById(id);
      if (layoutShareH5Bottom == null) {
        break missingId;
      }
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

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type fails with
      // ClassCastException after all children were found.
      return new FragmentShareAggregationBinding((LinearLayout) rootView, clShareTools, contentView,
          binding_layoutHide, binding_layoutShareH5Bottom, binding_layoutShareMiniBottom,
          binding_llSelector, recyclerView);
    }
    // Example: with every view present except layout_share_mini_bottom, the ll_selector and
    // recycler_view lookups never run and the message ends with layoutShareMiniBottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
