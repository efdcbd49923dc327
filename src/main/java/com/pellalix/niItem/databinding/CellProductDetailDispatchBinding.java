/*
 * Wraps cell_product_detail_dispatch, a LinearLayout root with a single tv_dispatch text view.
 * inflate inflates without attaching, adds the root to parent only when asked, and defers to bind.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductDetailDispatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDispatch;

  public CellProductDetailDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDispatch) {
    this.rootView = rootView;
    this.tvDispatch = tvDispatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false sizes the root for parent without attaching it; the addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_product_detail_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailDispatchBinding bind(@NonNull View rootView) {
    // With one required view, the check throws directly and gives "Missing required view with ID:
    // tvDispatch" when the id is absent.
    AppCompatTextView tvDispatch = rootView.findViewById(R.id.tv_dispatch);
    if (tvDispatch == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvDispatch"));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new CellProductDetailDispatchBinding((LinearLayout) rootView, tvDispatch);
  }
}
