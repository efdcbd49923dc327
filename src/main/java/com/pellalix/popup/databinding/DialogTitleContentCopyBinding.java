/*
 * Provides ViewBinding's getRoot for a ConstraintLayout root held in a public field that callers
 * may reassign.
 */
package com.pellalix.popup.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogTitleContentCopyBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
