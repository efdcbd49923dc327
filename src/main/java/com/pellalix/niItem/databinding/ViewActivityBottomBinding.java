/*
 * Binds a bottom-bar layout to typed view references. bind searches the given root for six child
 * ids in a fixed order and throws NullPointerException naming the first one it cannot find.
 * Otherwise it casts the root to ConstraintLayout and hands the views to the constructor. The
 * constructor sets the public final fields that callers read after binding, and getRoot returns
 * that same root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class ViewActivityBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton sbForward;

  @NonNull
  public final ShapeFrameLayout brandForwardLayout;

  @NonNull
  public final AppCompatTextView addPriceText;

  @NonNull
  public final AppCompatTextView copyLinkText;

  public ViewActivityBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnRight, @NonNull ConstraintLayout cvBottom,
      @NonNull SuperButton sbForward, @NonNull ShapeFrameLayout brandForwardLayout,
      @NonNull AppCompatTextView addPriceText, @NonNull AppCompatTextView copyLinkText) {
    this.rootView = rootView;
    this.sbForward = sbForward;
    this.brandForwardLayout = brandForwardLayout;
    this.addPriceText = addPriceText;
    this.copyLinkText = copyLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order and stop at the first absent id, so on a root missing both cv_bottom and
   * tv_copy_link the message ends with cvBottom and the later ids are never searched.
   */
  @NonNull
  public static ViewActivityBottomBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "btRight";
      AppCompatTextView btnRight = rootView.findViewById(R.id.bt_right);
      if (btnRight == null) {
        break missingId;
      }

      missingId = "cvBottom";
      ConstraintLayout cvBottom = rootView.findViewById(R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }

      missingId = "sbForward";
      SuperButton sbForward = rootView.findViewById(R.id.sb_forward);
      if (sbForward == null) {
        break missingId;
      }

      missingId = "sfBrandForward";
      ShapeFrameLayout brandForwardLayout = rootView.findViewById(R.id.sf_brand_forward);
      if (brandForwardLayout == null) {
        break missingId;
      }

      missingId = "tvAddPrice";
      AppCompatTextView addPriceText = rootView.findViewById(R.id.tv_add_price);
      if (addPriceText == null) {
        break missingId;
      }

      missingId = "tvCopyLink";
      AppCompatTextView copyLinkText = rootView.findViewById(R.id.tv_copy_link);
      if (copyLinkText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new ViewActivityBottomBinding((ConstraintLayout) rootView, btnRight, cvBottom,
          sbForward, brandForwardLayout, addPriceText, copyLinkText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
