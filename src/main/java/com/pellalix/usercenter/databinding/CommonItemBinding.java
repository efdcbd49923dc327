/*
 * Binds an already inflated view that has a ConstraintLayout root, a next-arrow image and two text
 * views, tvStart and tvEnd. No inflate method is offered, so callers inflate the layout themselves
 * and pass the result to bind. bind needs four children present and throws a NullPointerException
 * naming the first one absent.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Takes the root and the four views in bind's lookup order; clRoot is accepted but not kept as a
   * field.
   */
  public CommonItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView tvEnd,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    missingId: {
      // View.findViewById also matches the view it is called on. If the root itself carries
      // cl_root, this returns the root and the check passes.
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        missingId = "clRoot";
        break missingId;
      }

      // If cl_root is found but iv_next is absent, the error names ivNext, and tv_end and tv_start
      // are never searched.
      AppCompatImageView ivNext = (AppCompatImageView) rootView.findViewById(R.id.iv_next);
      if (ivNext == null) {
        missingId = "ivNext";
        break missingId;
      }

      AppCompatTextView tvEnd = (AppCompatTextView) rootView.findViewById(R.id.tv_end);
      if (tvEnd == null) {
        missingId = "tvEnd";
        break missingId;
      }

      AppCompatTextView tvStart = (AppCompatTextView) rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        missingId = "tvStart";
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout.
      return new CommonItemBinding((ConstraintLayout) rootView, clRoot, ivNext, tvEnd, tvStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
