/*
 * Holds typed references to the views of the cell_login layout: a SuperButton, a phone-number edit
 * text and an agreement text view under a ConstraintLayout root. Callers either use inflate, which
 * inflates the layout and passes the new root to bind, or call bind on a view they already
 * inflated. bind looks up each child by ID and throws on the first one it cannot find, so a
 * returned binding has every field set.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

public final class CellLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btNext;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatTextView tvAgreement;

  public CellLoginBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton btNext,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPhoneNumber = etPhoneNumber;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the new view gets layout parameters from it. Attaching here
    // would make inflate return the parent instead of the new view, and bind would then search the
    // wrong root.
    View root = inflater.inflate(R.layout.cell_login, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLoginBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // Any null lookup breaks out of this labeled block to the throw below and skips the remaining
    // lookups. For example, if et_phone_number is absent, tv_agreement is never searched and the
    // message ends with etPhoneNumber.
    missingId: {
      SuperButton btNext = (SuperButton) rootView.findViewById(R.id.bt_next);
      if (btNext == null) {
        missingId = "btNext";
        break missingId;
      }

      AppCompatEditText etPhoneNumber = (AppCompatEditText) rootView.findViewById(R.id.et_phone_number);
      if (etPhoneNumber == null) {
        missingId = "etPhoneNumber";
        break missingId;
      }

      AppCompatTextView tvAgreement = (AppCompatTextView) rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CellLoginBinding((ConstraintLayout) rootView, btNext, etPhoneNumber, tvAgreement);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
