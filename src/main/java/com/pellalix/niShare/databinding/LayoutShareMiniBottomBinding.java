/*
 * Binds a ConstraintLayout root to two SuperButton children found by ID in bind. A missing button
 * ends the lookup and produces a NullPointerException carrying that field's name. Otherwise the
 * root is cast and both buttons are stored in final fields.
 */
package com.pellalix.nishare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.nishare.R;

public final class LayoutShareMiniBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnShareBill;

  @NonNull
  public final SuperButton btnShareMini;

  public LayoutShareMiniBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnShareBill, @NonNull SuperButton btnShareMini) {
    this.rootView = rootView;
    this.btnShareBill = btnShareBill;
    this.btnShareMini = btnShareMini;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareMiniBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_share_bill;
      missingId = "btnShareBill";
      SuperButton btnShareBill = rootView.findViewById(id);
      if (btnShareBill == null) {
        break missingId;
      }

      id = R.id.btn_share_mini;
      missingId = "btnShareMini";
      SuperButton btnShareMini = rootView.findViewById(id);
      if (btnShareMini == null) {
        break missingId;
      }

      return new LayoutShareMiniBottomBinding((ConstraintLayout) rootView, btnShareBill,
          btnShareMini);
    }
    // With btnShareBill present and btnShareMini absent, missingId is "btnShareMini" at the break,
    // giving "Missing required view with ID: btnShareMini".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
