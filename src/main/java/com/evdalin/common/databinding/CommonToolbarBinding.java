/*
 * Wraps an already inflated toolbar layout whose root is a LinearLayout: it checks that eight
 * child views exist and keeps the root, ivBack, tvTitle and a nested StatusBarBinding as fields.
 * Callers pass the root view to bind, which looks up each child by resource ID in a fixed order
 * and wraps the status bar view in its own StatusBarBinding before building this binding. There is
 * no inflate method, so the layout must be inflated elsewhere first.
 */
package com.evdalin.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdalin.common.R;

public final class CommonToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarBinding statusBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CommonToolbarBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clToolbar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRight,
      @NonNull LinearLayout llToolbar, @NonNull StatusBarBinding statusBar,
      @NonNull AppCompatTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a missing view can be reported.
    String missingId;
    // A null result breaks out of this labeled block and skips the return, so the throw below runs
    // with missingId holding the first absent name. For example, a layout lacking iv_back reports
    // "ivBack", and the later lookups never run.
    missingId: {
      missingId = "clToolbar";
      ConstraintLayout clToolbar = (ConstraintLayout) rootView.findViewById(R.id.cl_toolbar);
      if (clToolbar == null) {
        break missingId;
      }

      missingId = "ivBack";
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivRight";
      AppCompatImageView ivRight = (AppCompatImageView) rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "llToolbar";
      LinearLayout llToolbar = (LinearLayout) rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }
      // The found view gets its own StatusBarBinding here. That bind looks up R.id.status_bar
      // again, and findViewById matches the view it is called on, so the lookup succeeds on this
      // same view.
      StatusBarBinding binding_statusBar = StatusBarBinding.bind(statusBar);

      missingId = "tvRight";
      AppCompatTextView tvRight = (AppCompatTextView) rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vDividingLine";
      View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
      if (vDividingLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of another type fails with
      // ClassCastException, not the missing-view exception.
      return new CommonToolbarBinding((LinearLayout) rootView, clToolbar, ivBack, ivRight,
          llToolbar, binding_statusBar, tvRight, tvTitle, vDividingLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
