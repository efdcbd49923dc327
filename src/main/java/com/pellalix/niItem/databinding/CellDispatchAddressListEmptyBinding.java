/*
 * Wraps an already-inflated ConstraintLayout and the text view inside it in one holder with final
 * fields. bind looks the child up by id and either returns the holder or throws when the child is
 * absent. There is no inflate method, so callers must inflate the layout themselves before calling
 * bind.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellDispatchAddressListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noAddress;

  public CellDispatchAddressListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noAddress) {
    this.rootView = rootView;
    this.noAddress = noAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDispatchAddressListEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      missingId = "tvNoAddress";
      AppCompatTextView noAddress = rootView.findViewById(R.id.tv_no_address);
      if (noAddress == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new CellDispatchAddressListEmptyBinding((ConstraintLayout) rootView, noAddress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
