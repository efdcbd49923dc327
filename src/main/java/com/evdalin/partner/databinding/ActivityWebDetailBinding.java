/*
 * Gives a web detail screen's LinearLayout root to getRoot; callers must assign rootLayout, which
 * nothing here sets.
 */
package com.evdalin.partner.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebDetailBinding implements ViewBinding {
   @NonNull
   public LinearLayout rootLayout;

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootLayout;
   }

}
