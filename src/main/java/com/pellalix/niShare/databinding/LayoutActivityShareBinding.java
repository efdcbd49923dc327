/*
 * Wraps a LinearLayout root: getRoot returns whatever the public, non-final rootView field
 * currently holds, with no inflation or lookup.
 */
package com.pellalix.nishare.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutActivityShareBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
