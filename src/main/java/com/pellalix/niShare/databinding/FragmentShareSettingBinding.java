/*
 * Holds a LinearLayout root that callers set directly; getRoot returns that field, null until it
 * is set.
 */
package com.pellalix.nishare.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentShareSettingBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
