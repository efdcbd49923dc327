/*
 * Wraps cell_product_detail_bottom, a CardView root holding two TextView buttons and three
 * SuperButton views. The one-argument inflate forwards null and false to the three-argument form.
 * That form inflates without attaching, adds the root to parent only when asked, then calls bind.
 * bind resolves btn_cart, btn_home, tv_add_cart, tv_cart_count and tv_share in that order, and
 * throws a NullPointerException naming the first one absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class CellProductDetailBottomBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnCart;

  @NonNull
  public final TextView btnHome;

  @NonNull
  public final SuperButton tvAddCart;

  @NonNull
  public final SuperButton tvCartCount;

  @NonNull
  public final SuperButton tvShare;

  public CellProductDetailBottomBinding(@NonNull CardView rootView, @NonNull TextView btnCart,
      @NonNull TextView btnHome, @NonNull SuperButton tvAddCart, @NonNull SuperButton tvCartCount,
      @NonNull SuperButton tvShare) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnHome = btnHome;
    this.tvAddCart = tvAddCart;
    this.tvCartCount = tvCartCount;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from. Passing
    // false keeps addView from being called on that null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; addView attaches afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_product_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailBottomBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: if tv_add_cart is missing, btnCart and btnHome pass, the block breaks with
    // "tvAddCart", and tv_cart_count and tv_share are never looked up.
    missingId: {
      TextView btnCart = rootView.findViewById(R.id.btn_cart);
      if (btnCart == null) {
        missingId = "btnCart";
        break missingId;
      }

      TextView btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        missingId = "btnHome";
        break missingId;
      }

      SuperButton tvAddCart = rootView.findViewById(R.id.tv_add_cart);
      if (tvAddCart == null) {
        missingId = "tvAddCart";
        break missingId;
      }

      SuperButton tvCartCount = rootView.findViewById(R.id.tv_cart_count);
      if (tvCartCount == null) {
        missingId = "tvCartCount";
        break missingId;
      }

      SuperButton tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        missingId = "tvShare";
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException.
      return new CellProductDetailBottomBinding((CardView) rootView, btnCart, btnHome, tvAddCart,
          tvCartCount, tvShare);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
