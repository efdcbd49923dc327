/*
 * Satisfies ViewBinding for a RelativeLayout root; getRoot returns the current value of the
 * public, non-final rootView field unchanged.
 */
package com.pellalix.niplaceorder.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMakeSureBrandItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
