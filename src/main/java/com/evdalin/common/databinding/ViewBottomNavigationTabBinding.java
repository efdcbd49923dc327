/*
 * Inflates or wraps the view_bottom_navigation_tab layout and exposes its ConstraintLayout root,
 * ivTabIcon, tvBadge and tvTabText as fields. The one-argument inflate delegates with no parent
 * and no attachment. The three-argument form inflates detached and adds the view to the parent
 * only on request. Both end in bind, which checks the four children by ID and throws a
 * NullPointerException naming the first absent one.
 */
package com.evdalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.evdalin.common.R;

public final class ViewBottomNavigationTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTabIcon;

  @NonNull
  public final ShapeTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvTabText;

  public ViewBottomNavigationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTabRoot, @NonNull AppCompatImageView ivTabIcon,
      @NonNull ShapeTextView tvBadge, @NonNull AppCompatTextView tvTabText) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.tvBadge = tvBadge;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params. Whoever
    // later adds the tab to a container therefore decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationTabBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a missing view can be reported.
    String missingId;
    // The order is clTabRoot, ivTabIcon, tvBadge, tvTabText, so a layout lacking tv_badge reports
    // "tvBadge" without ever checking tv_tab_text.
    missingId: {
      missingId = "clTabRoot";
      ConstraintLayout clTabRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_tab_root);
      if (clTabRoot == null) {
        break missingId;
      }

      missingId = "ivTabIcon";
      AppCompatImageView ivTabIcon = (AppCompatImageView) rootView.findViewById(R.id.iv_tab_icon);
      if (ivTabIcon == null) {
        break missingId;
      }

      missingId = "tvBadge";
      ShapeTextView tvBadge = (ShapeTextView) rootView.findViewById(R.id.tv_badge);
      if (tvBadge == null) {
        break missingId;
      }

      missingId = "tvTabText";
      AppCompatTextView tvTabText = (AppCompatTextView) rootView.findViewById(R.id.tv_tab_text);
      if (tvTabText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here.
      return new ViewBottomNavigationTabBinding((ConstraintLayout) rootView, clTabRoot, ivTabIcon,
          tvBadge, tvTabText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
