/*
 * Holds a mutable LinearLayout root field and returns it from getRoot, with no child views,
 * inflate or bind methods.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentSearchBrandBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
