/*
 * Exposes a LinearLayout as a view binding's root; getRoot returns whatever the public, non-final
 * rootView field currently holds.
 */
package com.pellalix.share.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogShareLinkBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
