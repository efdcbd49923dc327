/*
 * Binds a ConstraintLayout root holding two SuperButton views and a copy text view. bind searches
 * the given root for each child by ID and stops at the first lookup that returns null, throwing a
 * NullPointerException that names that field. When all are found, it builds the binding with the
 * root cast to ConstraintLayout. There is no inflate method, so the caller supplies an already
 * built view.
 */
package com.pellalix.nishare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.nishare.R;

public final class LayoutShareH5BottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnShareBill;

  @NonNull
  public final SuperButton btnShareLink;

  @NonNull
  public final AppCompatTextView tvCopy;

  public LayoutShareH5BottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btnShareBill, @NonNull SuperButton btnShareLink,
      @NonNull AppCompatTextView tvCopy) {
    this.rootView = rootView;
    this.btnShareBill = btnShareBill;
    this.btnShareLink = btnShareLink;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareH5BottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The order is btnShareBill, btnShareLink, tvCopy. missingId is reassigned before each lookup,
    // so the throw below reports whichever one failed.
    missingId: {
      id = R.id.btn_share_bill;
      missingId = "btnShareBill";
      SuperButton btnShareBill = rootView.findViewById(id);
      if (btnShareBill == null) {
        break missingId;
      }

      id = R.id.btn_share_link;
      missingId = "btnShareLink";
      SuperButton btnShareLink = rootView.findViewById(id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      missingId = "tvCopy";
      AppCompatTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      return new LayoutShareH5BottomBinding((ConstraintLayout) rootView, btnShareBill, btnShareLink,
          tvCopy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
