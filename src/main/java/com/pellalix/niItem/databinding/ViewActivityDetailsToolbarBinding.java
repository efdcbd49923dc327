/*
 * Binds the details-screen toolbar layout to typed view references. bind looks up each required
 * child of a given root view by resource ID. If one is not found, it throws a NullPointerException
 * naming the first missing child; otherwise it builds an instance holding the root and the
 * looked-up views. The fields are final and set once in the constructor, so a binding stays tied
 * to the view tree it was built from.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class ViewActivityDetailsToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ShapeFrameLayout sfSearch;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final View vDividingLine;

  public ViewActivityDetailsToolbarBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clToolbar, @NonNull AppCompatImageView ivBack,
      @NonNull ConstraintLayout llToolbar, @NonNull ShapeFrameLayout sfSearch,
      @NonNull AppCompatTextView tvSearch, @NonNull View vDividingLine) {
    this.root = root;
    this.ivBack = ivBack;
    this.sfSearch = sfSearch;
    this.tvSearch = tvSearch;
    this.vDividingLine = vDividingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in a fixed order, and missingId is set before each one, so breaking out of the
   * labeled block reports the first absent view. For example, if R.id.iv_back is absent, the
   * message is "Missing required view with ID: ivBack" and the lookups after it never run.
   */
  @NonNull
  public static ViewActivityDetailsToolbarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "clToolbar";
      ConstraintLayout clToolbar = rootView.findViewById(R.id.cl_toolbar);
      if (clToolbar == null) {
        break missingId;
      }

      missingId = "ivBack";
      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "llToolbar";
      ConstraintLayout llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }

      missingId = "sfSearch";
      ShapeFrameLayout sfSearch = rootView.findViewById(R.id.sf_search);
      if (sfSearch == null) {
        break missingId;
      }

      missingId = "tvSearch";
      AppCompatTextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      missingId = "vDividingLine";
      View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
      if (vDividingLine == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ViewActivityDetailsToolbarBinding((ConstraintLayout) rootView, clToolbar, ivBack,
          llToolbar, sfSearch, tvSearch, vDividingLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
