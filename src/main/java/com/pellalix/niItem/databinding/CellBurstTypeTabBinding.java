/*
 * Binds a tab-cell layout whose frame root holds one button. Both inflate overloads lead to bind,
 * which finds the button by ID and returns the binding, or throws naming it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class CellBurstTypeTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SuperButton bt;

  public CellBurstTypeTabBinding(@NonNull FrameLayout rootView, @NonNull SuperButton bt) {
    this.rootView = rootView;
    this.bt = bt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root carries no parent-derived layout params.
   */
  @NonNull
  public static CellBurstTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBurstTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the new root, which bind needs.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.cell_burst_type_tab, parent, false);
    // A null parent with attachToParent true causes addView to throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBurstTypeTabBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "bt";
      SuperButton bt = rootView.findViewById(R.id.bt);
      if (bt == null) {
        break missingId;
      }

      // Succeeds only when the root is a FrameLayout, otherwise a ClassCastException is thrown.
      return new CellBurstTypeTabBinding((FrameLayout) rootView, bt);
    }
    // If no view with ID bt is found, the message reads "Missing required view with ID: bt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
