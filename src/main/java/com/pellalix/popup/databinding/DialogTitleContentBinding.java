/*
 * Satisfies ViewBinding with a single ConstraintLayout root, and getRoot just hands back the
 * public mutable rootView field.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogTitleContentBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
