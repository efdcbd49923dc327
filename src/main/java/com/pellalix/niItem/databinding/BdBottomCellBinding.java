/*
 * Holds typed references to a card layout: a CardView root, two SuperButton views, an inner
 * CardView and a price text view. bind looks up each child by ID under the given root, stops at
 * the first one not found and throws, and builds the object only when all four are present. When
 * built through bind, every field is non-null. No inflate method is offered here, so callers pass
 * an already inflated view tree to bind.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class BdBottomCellBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SuperButton btLeft;

  @NonNull
  public final SuperButton btRight;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final AppCompatTextView tvAddPrice;

  public BdBottomCellBinding(@NonNull CardView rootView, @NonNull SuperButton btLeft,
      @NonNull SuperButton btRight, @NonNull CardView cvBottom,
      @NonNull AppCompatTextView tvAddPrice) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.cvBottom = cvBottom;
    this.tvAddPrice = tvAddPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BdBottomCellBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw below, with missingId
    // naming that view; reaching the return means all four lookups succeeded.
    missingId: {
      missingId = "btLeft";
      SuperButton btLeft = (SuperButton) rootView.findViewById(R.id.bt_left);
      if (btLeft == null) {
        break missingId;
      }

      missingId = "btRight";
      SuperButton btRight = (SuperButton) rootView.findViewById(R.id.bt_right);
      if (btRight == null) {
        break missingId;
      }

      missingId = "cvBottom";
      CardView cvBottom = (CardView) rootView.findViewById(R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }

      missingId = "tvAddPrice";
      AppCompatTextView tvAddPrice = (AppCompatTextView) rootView.findViewById(R.id.tv_add_price);
      if (tvAddPrice == null) {
        break missingId;
      }

      // The root itself is cast to CardView, so bind throws ClassCastException when handed a root
      // of another type, even if every child exists.
      return new BdBottomCellBinding((CardView) rootView, btLeft, btRight, cvBottom, tvAddPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
