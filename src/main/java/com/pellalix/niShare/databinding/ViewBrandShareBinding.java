/*
 * Exposes a ProhibitScrollview as the binding root; getRoot returns the public, non-final rootView
 * field as it currently stands.
 */
package com.pellalix.nishare.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niShare.ProhibitScrollview;

public final class ViewBrandShareBinding implements ViewBinding {
  @NonNull
  public ProhibitScrollview rootView;

  @Override
  @NonNull
  public ProhibitScrollview getRoot() {
    return rootView;
  }
}
