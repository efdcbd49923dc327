/*
 * Gives typed, direct access to the button, image and two text views of an already inflated layout
 * whose root is a LinearLayout. There is no inflate method, so a caller inflates the layout
 * elsewhere and passes its root to bind. bind looks up each child by ID and either returns a fully
 * filled binding or throws. The constructor only stores the references it is given.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niplaceorder.R;

public final class CellMakeSureAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btnAdd;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvNameAndPhone;

  public CellMakeSureAddressBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnAdd,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvNameAndPhone) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.ivImg = ivImg;
    this.tvAddress = tvAddress;
    this.tvNameAndPhone = tvNameAndPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMakeSureAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each step sets the name of the view it is about to look up before calling findViewById, so a
    // break leaves missingId holding the first absent view in this fixed order; a layout lacking
    // iv_img yields a message ending in ivImg.
    missingId: {
      missingId = "btnAdd";
      SuperButton btnAdd = rootView.findViewById(R.id.btn_add);
      if (btnAdd == null) {
        break missingId;
      }

      missingId = "ivImg";
      AppCompatImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "tvAddress";
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvNameAndPhone";
      AppCompatTextView tvNameAndPhone = rootView.findViewById(R.id.tv_name_and_phone);
      if (tvNameAndPhone == null) {
        break missingId;
      }

      // The root itself is cast, so a root of any other type throws ClassCastException here even
      // when all four children were found.
      return new CellMakeSureAddressBinding((LinearLayout) rootView, btnAdd, ivImg, tvAddress,
          tvNameAndPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
