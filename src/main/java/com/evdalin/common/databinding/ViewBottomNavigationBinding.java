/*
 * Inflates or wraps the view_bottom_navigation layout, a FrameLayout root whose children include
 * an image view and a LinearLayout, and exposes rootView, ivTabBg and llTab as fields. inflate
 * always builds the view detached and then hands it to bind. bind looks up the children in the
 * order flTabRoot, ivTabBg, llTab before constructing the binding, and it throws a
 * NullPointerException naming the first one missing.
 */
package com.evdalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evdalin.common.R;

public final class ViewBottomNavigationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabBg;

  @NonNull
  public final LinearLayout llTab;

  public ViewBottomNavigationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTabRoot, @NonNull AppCompatImageView ivTabBg,
      @NonNull LinearLayout llTab) {
    this.rootView = rootView;
    this.ivTabBg = ivTabBg;
    this.llTab = llTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. The addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a missing view can be reported.
    String missingId;
    // If ll_tab alone is missing, the first two lookups succeed and the exception message ends
    // with "llTab".
    missingId: {
      missingId = "flTabRoot";
      FrameLayout flTabRoot = (FrameLayout) rootView.findViewById(R.id.fl_tab_root);
      if (flTabRoot == null) {
        break missingId;
      }

      missingId = "ivTabBg";
      AppCompatImageView ivTabBg = (AppCompatImageView) rootView.findViewById(R.id.iv_tab_bg);
      if (ivTabBg == null) {
        break missingId;
      }

      missingId = "llTab";
      LinearLayout llTab = (LinearLayout) rootView.findViewById(R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the inflated or passed
      // view has another type.
      return new ViewBottomNavigationBinding((FrameLayout) rootView, flTabRoot, ivTabBg, llTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
