/*
 * Holds a FrameLayout root that callers assign directly; getRoot returns that field, which is null
 * until assigned.
 */
package com.pellalix.nishare.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemActivityInfoBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
