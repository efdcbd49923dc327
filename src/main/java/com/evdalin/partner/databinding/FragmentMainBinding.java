/*
 * Holds typed references to the main fragment layout's root and its bottom navigation view.
 * inflate builds the layout from R.layout.fragment_main and hands it to bind, which checks that
 * four child views exist by ID and throws naming the first missing one. Only the root and
 * bottomNavigation are kept; the other views reach the constructor but are not stored.
 */
package com.evdalin.partner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdalin.common.view.BottomNavigation;
import com.evdalin.partner.R;

public final class FragmentMainBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootLayout;
   @NonNull
   public final BottomNavigation bottomNavigation;

   public FragmentMainBinding(@NonNull ConstraintLayout rootLayout, @NonNull BottomNavigation bottomNavigation,
       @NonNull ConstraintLayout clPrimary, @NonNull FrameLayout flContent, @NonNull View dividingLine) {
      this.rootLayout = rootLayout;
      this.bottomNavigation = bottomNavigation;
   }

   @NonNull
   public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Inflates without attaching, so the layout params come from parent but the view is added by
      // hand below; parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootLayout;
   }

   @NonNull
   public static FragmentMainBinding bind(@NonNull View rootView) {
      String missingId;
      // missingId names the view about to be looked up, so a break out of this block leaves it
      // naming the absent one.
      missingId: {
         missingId = "bottomNavigation";
         BottomNavigation bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
         if (bottomNavigation == null) {
            break missingId;
         }

         missingId = "clPrimary";
         ConstraintLayout clPrimary = rootView.findViewById(R.id.cl_primary);
         if (clPrimary == null) {
            break missingId;
         }

         missingId = "flContent";
         FrameLayout flContent = rootView.findViewById(R.id.fl_content);
         if (flContent == null) {
            break missingId;
         }

         missingId = "vDividingLine";
         View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
         if (vDividingLine == null) {
            break missingId;
         }

         return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigation, clPrimary, flContent,
             vDividingLine);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
