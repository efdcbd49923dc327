/*
 * Binds a ConstraintLayout bottom bar like the one in ScBottomCellBinding, with an extra
 * tvReducePrice text view. bind is the only factory shown: it takes an existing view and finds
 * four children in a fixed order. It either returns a filled binding or throws a
 * NullPointerException naming the first absent child.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niplaceorder.R;

public final class ScBottomCellNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btSettlementDelete;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvReducePrice;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  public ScBottomCellNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btSettlementDelete, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvReducePrice, @NonNull AppCompatTextView tvSelectAll) {
    this.rootView = rootView;
    this.btSettlementDelete = btSettlementDelete;
    this.tvPrice = tvPrice;
    this.tvReducePrice = tvReducePrice;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All four lookups must succeed. A layout that matches ScBottomCellBinding but lacks
   * tv_reduce_price fails here with tvReducePrice in the message.
   */
  @NonNull
  public static ScBottomCellNewBinding bind(@NonNull View rootView) {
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

      missingId = "tvReducePrice";
      // Looked up between tv_price and tv_select_all, so when both tv_reduce_price and
      // tv_select_all are missing, tvReducePrice is the one reported.
      AppCompatTextView tvReducePrice = rootView.findViewById(R.id.tv_reduce_price);
      if (tvReducePrice == null) {
        break lookup;
      }

      missingId = "tvSelectAll";
      AppCompatTextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        break lookup;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ScBottomCellNewBinding((ConstraintLayout) rootView, btSettlementDelete, tvPrice,
          tvReducePrice, tvSelectAll);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
