/*
 * Exposes a LinearLayout as the binding's root; getRoot returns whatever the public root field
 * currently holds.
 */
package com.pellalix.niitem.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHomeCategoryDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
