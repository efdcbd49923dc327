/*
 * Returns from getRoot() a LinearLayout held in a public non-final field, which stays null until a
 * caller assigns it.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 爆款
 */
public final class FragmentBurstDetailsBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;


  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
