/*
 * Exposes a ScrollView as the binding root; getRoot simply returns the public, reassignable
 * rootView field.
 */
package com.pellalix.nishare.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewInviteMemberBinding implements ViewBinding {
  @NonNull
  public ScrollView rootView;

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
