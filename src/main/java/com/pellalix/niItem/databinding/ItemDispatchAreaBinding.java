/*
 * Returns the TextView held in the public, non-final rootView field through getRoot, with no child
 * views to bind.
 */
package com.pellalix.niitem.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemDispatchAreaBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
