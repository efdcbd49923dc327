/*
 * Connects the views of the fragment_cart_make_sure_order layout to typed fields, three of which
 * are nested bindings for the bottom, address and HaiTao cells. inflate builds the tree and calls
 * bind. bind resolves each id in turn, wraps container views in their nested bindings, and then
 * calls the constructor. A null lookup ends in an exception instead, and the fields reference
 * views inside that single inflated tree.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentCartMakeSureOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerHaiTao;

  /**
   * Built in bind from the view with id layout_bottom, not from a separate inflation.
   */
  @NonNull
  public final CellMakeSureBottomBinding bottomCell;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoSupportDeliver;

  @NonNull
  public final CellMakeSureAddressBinding addressCell;

  @NonNull
  public final CellMakeSureHaiTaoBinding haiTaoCell;

  /**
   * Stores the given references without checking them; bind is where each one is first proven
   * non-null.
   */
  public FragmentCartMakeSureOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerHaiTao, @NonNull CellMakeSureBottomBinding bottomCell,
      @NonNull CommonToolbarBinding toolbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvNoSupportDeliver,
      @NonNull CellMakeSureAddressBinding addressCell, @NonNull CellMakeSureHaiTaoBinding haiTaoCell) {
    this.rootView = rootView;
    this.dividerHaiTao = dividerHaiTao;
    this.bottomCell = bottomCell;
    this.recyclerView = recyclerView;
    this.tvNoSupportDeliver = tvNoSupportDeliver;
    this.addressCell = addressCell;
    this.haiTaoCell = haiTaoCell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartMakeSureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching while still using parent for the root's layout parameters;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_cart_make_sure_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartMakeSureOrderBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its name for the error message.
    String missingId;
    missingId: {
      // The divider is looked up as a plain View, so any view type with this id satisfies the
      // check.
      View dividerHaiTao = rootView.findViewById(R.id.divider_hai_tao);
      if (dividerHaiTao == null) {
        missingId = "dividerHaiTao";
        break missingId;
      }

      View layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }
      CellMakeSureBottomBinding bottomCell = CellMakeSureBottomBinding.bind(layoutBottom);

      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        missingId = "llToolbar";
        break missingId;
      }
      // The toolbar view must exist for bind to succeed, and CommonToolbarBinding.bind runs on it
      // before the remaining lookups.
      CommonToolbarBinding toolbar = CommonToolbarBinding.bind(llToolbar);

      RecyclerView recyclerView = rootView.findViewById(R.id.recy_view);
      if (recyclerView == null) {
        missingId = "recyView";
        break missingId;
      }

      TextView tvNoSupportDeliver = rootView.findViewById(R.id.tv_no_support_deliver);
      if (tvNoSupportDeliver == null) {
        missingId = "tvNoSupportDeliver";
        break missingId;
      }

      // view_address and view_hai_tao are each handed to their nested binding only after their
      // null check passes.
      View viewAddress = rootView.findViewById(R.id.view_address);
      if (viewAddress == null) {
        missingId = "viewAddress";
        break missingId;
      }
      CellMakeSureAddressBinding addressCell = CellMakeSureAddressBinding.bind(viewAddress);

      View viewHaiTao = rootView.findViewById(R.id.view_hai_tao);
      if (viewHaiTao == null) {
        missingId = "viewHaiTao";
        break missingId;
      }
      CellMakeSureHaiTaoBinding haiTaoCell = CellMakeSureHaiTaoBinding.bind(viewHaiTao);

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new FragmentCartMakeSureOrderBinding((LinearLayout) rootView, dividerHaiTao,
          bottomCell, toolbar, recyclerView, tvNoSupportDeliver, addressCell, haiTaoCell);
    }
    // With every view present except tv_no_support_deliver, the message ends in
    // tvNoSupportDeliver.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
