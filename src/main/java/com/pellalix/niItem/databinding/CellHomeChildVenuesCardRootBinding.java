/*
 * Binds a FrameLayout holding two product entries, item_bottom and item_top, each wrapped by
 * CellHomeChildVenuesCardItemBinding.bind. bind checks item_bottom first, so when both are missing
 * the exception names itemBottom.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellHomeChildVenuesCardRootBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CellHomeChildVenuesCardItemBinding itemBottom;

  @NonNull
  public final CellHomeChildVenuesCardItemBinding itemTop;

  public CellHomeChildVenuesCardRootBinding(@NonNull FrameLayout rootView,
      @NonNull CellHomeChildVenuesCardItemBinding itemBottom,
      @NonNull CellHomeChildVenuesCardItemBinding itemTop) {
    this.rootView = rootView;
    this.itemBottom = itemBottom;
    this.itemTop = itemTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeChildVenuesCardRootBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      View itemBottom = rootView.findViewById(R.id.item_bottom);
      if (itemBottom == null) {
        missingId = "itemBottom";
        break missingId;
      }
      // The bottom entry is bound fully before item_top is looked up, so a missing view inside it,
      // e.g. tv_item_price, is reported before any problem with the top entry.
      CellHomeChildVenuesCardItemBinding binding_itemBottom = CellHomeChildVenuesCardItemBinding.bind(itemBottom);

      View itemTop = rootView.findViewById(R.id.item_top);
      if (itemTop == null) {
        missingId = "itemTop";
        break missingId;
      }
      CellHomeChildVenuesCardItemBinding binding_itemTop = CellHomeChildVenuesCardItemBinding.bind(itemTop);

      // Root must be a FrameLayout; arguments go in bottom-then-top order, matching the
      // constructor.
      return new CellHomeChildVenuesCardRootBinding((FrameLayout) rootView, binding_itemBottom,
          binding_itemTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
