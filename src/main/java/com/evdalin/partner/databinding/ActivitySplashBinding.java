/*
 * Gives a splash screen's ConstraintLayout root to getRoot; nothing here sets rootLayout, so
 * callers must assign it first.
 */
package com.evdalin.partner.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
   @NonNull
   public ConstraintLayout rootLayout;

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootLayout;
   }
}
