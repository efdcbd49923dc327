/*
 * Binds a list-cell layout that shows an address, a mobile number and a nickname in three text
 * views. inflate builds the tree from its layout resource and passes it to bind. bind looks each
 * text view up by ID in a fixed order and returns a binding holding all three. It throws instead,
 * naming the first view absent, if any lookup fails.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellDispatchAddressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvNickname;

  public CellDispatchAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvMobile,
      @NonNull AppCompatTextView tvNickname) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDispatchAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root rather than the parent. A
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.cell_dispatch_address_list, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDispatchAddressListBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Lookups run tvAddress, tvMobile, tvNickname, and the first null breaks out to the throw,
    // skipping the rest.
    missingId: {
      missingId = "tvAddress";
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvMobile";
      AppCompatTextView tvMobile = rootView.findViewById(R.id.tv_mobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingId = "tvNickname";
      AppCompatTextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown after
      // all three lookups passed.
      return new CellDispatchAddressListBinding((ConstraintLayout) rootView, tvAddress, tvMobile,
          tvNickname);
    }
    // Example: tv_address and tv_mobile are found but tv_nickname is not, so the message ends in
    // tvNickname.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
