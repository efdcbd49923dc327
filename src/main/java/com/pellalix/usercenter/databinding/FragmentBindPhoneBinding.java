/*
 * Holds a LinearLayout in the public, assignable rootView field and returns it from getRoot as the
 * root view.
 */
package com.pellalix.usercenter.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
