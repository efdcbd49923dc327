/*
 * Holds a FrameLayout, not a LinearLayout, in the public assignable rootView field and returns it
 * from getRoot.
 */
package com.pellalix.usercenter.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
