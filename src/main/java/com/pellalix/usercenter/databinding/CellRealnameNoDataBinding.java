/*
 * Binds an already inflated view to a FrameLayout root and one SuperButton, btAddRealname. Only
 * bind is offered, so the caller must inflate the layout first.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

public final class CellRealnameNoDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SuperButton btAddRealname;

  public CellRealnameNoDataBinding(@NonNull FrameLayout rootView,
      @NonNull SuperButton btAddRealname) {
    this.rootView = rootView;
    this.btAddRealname = btAddRealname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRealnameNoDataBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: a null result throws at once, with
    // the binding name as the message suffix.
    SuperButton btAddRealname = (SuperButton) rootView.findViewById(R.id.bt_add_realname);
    if (btAddRealname == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btAddRealname"));
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new CellRealnameNoDataBinding((FrameLayout) rootView, btAddRealname);
  }
}
