/*
 * Wraps a LinearLayout root in a public, settable field that getRoot returns unchanged; it starts
 * null.
 */
package com.pellalix.material.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewExpandableTextviewBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
