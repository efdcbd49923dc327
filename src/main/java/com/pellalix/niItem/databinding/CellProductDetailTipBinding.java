package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

/**
 * Binds the tip cell: a LinearLayout root containing an image view, a nested LinearLayout and a
 * text view. inflate creates R.layout.cell_product_detail_tip, attaches it only when asked, and
 * defers to bind. bind finds iv_deliver_next, ll_delivery and tv_tip in that order and throws,
 * naming the first one not found.
 */
public final class CellProductDetailTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeliverNext;

  /**
   * This is a separate LinearLayout from rootView. Because it is found by ID, it may be any
   * descendant, not only a direct child of the root.
   */
  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final AppCompatTextView tvTip;

  public CellProductDetailTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeliverNext, @NonNull LinearLayout llDelivery,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.ivDeliverNext = ivDeliverNext;
    this.llDelivery = llDelivery;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_product_detail_tip, parent, false);
    // attachToParent true with a null parent throws here, because the method uses parent without
    // checking it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailTipBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    missingId: {
      name = "ivDeliverNext";
      AppCompatImageView ivDeliverNext = rootView.findViewById(R.id.iv_deliver_next);
      if (ivDeliverNext == null) {
        break missingId;
      }

      name = "llDelivery";
      LinearLayout llDelivery = rootView.findViewById(R.id.ll_delivery);
      if (llDelivery == null) {
        break missingId;
      }

      name = "tvTip";
      AppCompatTextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout. It throws
      // ClassCastException only after all three lookups have succeeded.
      return new CellProductDetailTipBinding((LinearLayout) rootView, ivDeliverNext, llDelivery,
          tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
