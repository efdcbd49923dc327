/*
 * Binds a bottom bar laid out in a ConstraintLayout, exposing a SuperButton and the price and
 * select-all text views as final fields. Only bind is offered, so the caller must already have the
 * view. bind resolves the three children in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niplaceorder.R;

public final class ScBottomCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btSettlementDelete;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  public ScBottomCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btSettlementDelete, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.btSettlementDelete = btSettlementDelete;
    this.tvPrice = tvPrice;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is bt_settlement_delete, tv_price, tv_select_all. For a root that has only
   * tv_price and tv_select_all, the message ends in btSettlementDelete.
   */
  @NonNull
  public static ScBottomCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "btSettlementDelete";
      SuperButton btSettlementDelete = rootView.findViewById(R.id.bt_settlement_delete);
      if (btSettlementDelete == null) {
        break lookup;
      }

      missingId = "tvPrice";
      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break lookup;
      }

      missingId = "tvSelectAll";
      AppCompatTextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        break lookup;
      }

      // The root is cast rather than searched, so it must itself be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ScBottomCellBinding((ConstraintLayout) rootView, btSettlementDelete, tvPrice,
          tvSelectAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
