/*
 * Binds a LinearLayout-rooted layout that holds a search container, a back image, a search image
 * and an embedded status bar layout. bind looks up the four children in order. It wraps the status
 * bar view in its own StatusBarBinding, so callers reach that nested layout's views through the
 * statusBar field. Any child not found stops bind with a NullPointerException naming it.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.evdalin.common.databinding.StatusBarBinding;

public final class BrandToolbarCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final StatusBarBinding statusBar;

  public BrandToolbarCellBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull StatusBarBinding statusBar) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandToolbarCellBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "clSearch";
      ConstraintLayout clSearch = (ConstraintLayout) rootView.findViewById(R.id.cl_search);
      if (clSearch == null) {
        break missingId;
      }

      missingId = "ivBack";
      AppCompatImageView ivBack = (AppCompatImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivSearch";
      AppCompatImageView ivSearch = (AppCompatImageView) rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "statusBar";
      // The status bar is fetched as a plain View and then handed to StatusBarBinding.bind, which
      // resolves the views inside it; any exception from that nested bind propagates instead of
      // this method's missingId message.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }
      StatusBarBinding binding_statusBar = StatusBarBinding.bind(statusBar);

      // The root is cast to LinearLayout, so a root of another type raises ClassCastException
      // after all lookups have passed.
      return new BrandToolbarCellBinding((LinearLayout) rootView, clSearch, ivBack, ivSearch,
          binding_statusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
