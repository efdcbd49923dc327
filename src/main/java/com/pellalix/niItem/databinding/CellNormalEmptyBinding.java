/*
 * Binds an already inflated tree with a FrameLayout root that contains a tv_hint text view, and
 * exposes both through public fields.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellNormalEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvHint;

  public CellNormalEmptyBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView tvHint) {
    this.rootView = rootView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNormalEmptyBinding bind(@NonNull View rootView) {
    // With one required view, the check throws directly instead of using a labeled block. A
    // missing tv_hint gives "Missing required view with ID: tvHint".
    AppCompatTextView tvHint = rootView.findViewById(R.id.tv_hint);
    if (tvHint == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvHint"));
    }

    // The cast requires a FrameLayout root; any other root type throws ClassCastException.
    return new CellNormalEmptyBinding((FrameLayout) rootView, tvHint);
  }
}
