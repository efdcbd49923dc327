/*
 * Wraps an inflated LinearLayout row holding a pay button and a total-price text view, giving
 * typed references to both. Callers inflate the layout themselves and hand the root to bind, which
 * finds the two children by ID or throws.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niplaceorder.R;

public final class CellMakeSureBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btPay;

  @NonNull
  public final AppCompatTextView tvAllPrice;

  public CellMakeSureBottomBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btPay,
      @NonNull AppCompatTextView tvAllPrice) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.tvAllPrice = tvAllPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMakeSureBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run btPay first, then tvAllPrice; missingId is set before each, so the exception
    // names the first one not found, even when both are absent.
    missingId: {
      missingId = "btPay";
      SuperButton btPay = rootView.findViewById(R.id.bt_pay);
      if (btPay == null) {
        break missingId;
      }

      missingId = "tvAllPrice";
      AppCompatTextView tvAllPrice = rootView.findViewById(R.id.tv_all_price);
      if (tvAllPrice == null) {
        break missingId;
      }

      return new CellMakeSureBottomBinding((LinearLayout) rootView, btPay, tvAllPrice);
    }
    // Reached only through a break, with missingId naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
