/*
 * Binds an existing view tree whose root is a ConstraintLayout to three text views. Only bind is
 * offered, so the caller must obtain the root first. bind finds each child by ID in field order
 * and throws a NullPointerException naming the first missing one; otherwise it returns a binding
 * holding all three.
 */
package com.pellalix.nishare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nishare.R;

public final class LayoutPosterShareSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddPriceSetting;

  @NonNull
  public final AppCompatTextView tvHideQrCode;

  @NonNull
  public final AppCompatTextView tvHideShop;

  public LayoutPosterShareSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddPriceSetting, @NonNull AppCompatTextView tvHideQrCode,
      @NonNull AppCompatTextView tvHideShop) {
    this.rootView = rootView;
    this.tvAddPriceSetting = tvAddPriceSetting;
    this.tvHideQrCode = tvHideQrCode;
    this.tvHideShop = tvHideShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterShareSelectBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // tvAddPriceSetting is checked first, then tvHideQrCode, then tvHideShop. When several are
    // absent, the message names the earliest in that order.
    missingId: {
      id = R.id.tv_add_price_setting;
      missingId = "tvAddPriceSetting";
      AppCompatTextView tvAddPriceSetting = rootView.findViewById(id);
      if (tvAddPriceSetting == null) {
        break missingId;
      }

      id = R.id.tv_hide_qr_code;
      missingId = "tvHideQrCode";
      AppCompatTextView tvHideQrCode = rootView.findViewById(id);
      if (tvHideQrCode == null) {
        break missingId;
      }

      id = R.id.tv_hide_shop;
      missingId = "tvHideShop";
      AppCompatTextView tvHideShop = rootView.findViewById(id);
      if (tvHideShop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // three children were found.
      return new LayoutPosterShareSelectBinding((ConstraintLayout) rootView, tvAddPriceSetting,
          tvHideQrCode, tvHideShop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
