/*
 * Inflates or wraps the view_state layout and exposes its ConstraintLayout root, a SuperButton, an
 * ImageView and two TextViews as fields. inflate builds the view detached, attaches it to parent
 * only when asked, and then passes it to bind. bind checks the four children in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.evdalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.evdalin.common.R;

public final class ViewStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btnLoad;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  public ViewStateBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton btnLoad,
      @NonNull ImageView ivState, @NonNull TextView tvDesc, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnLoad = btnLoad;
    this.ivState = ivState;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout_ attributes become layout
    // params without adding the view. The addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a missing view can be reported.
    String missingId;
    // Because btnLoad is checked first, a layout missing both btn_load and iv_state reports only
    // "btnLoad".
    missingId: {
      missingId = "btnLoad";
      SuperButton btnLoad = (SuperButton) rootView.findViewById(R.id.btn_load);
      if (btnLoad == null) {
        break missingId;
      }

      missingId = "ivState";
      ImageView ivState = (ImageView) rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = (TextView) rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // At this point every child has been found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ViewStateBinding((ConstraintLayout) rootView, btnLoad, ivState, tvDesc, tvInfo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
