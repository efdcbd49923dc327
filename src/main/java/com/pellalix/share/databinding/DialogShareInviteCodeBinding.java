/*
 * Binds a ConstraintLayout root to its two children, a ShapeButton and an ImageFilterView, so
 * callers reach them as fields. bind finds both by resource id, fails on the first one absent, and
 * otherwise builds the binding; getRoot returns the bound root.
 */
package com.pellalix.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.share.R;

public final class DialogShareInviteCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btDownload;

  @NonNull
  public final ImageFilterView ivInviteCode;

  public DialogShareInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btDownload, @NonNull ImageFilterView ivInviteCode) {
    this.rootView = rootView;
    this.btDownload = btDownload;
    this.ivInviteCode = ivInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btDownload, then ivInviteCode; the root must be a ConstraintLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static DialogShareInviteCodeBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // A null lookup breaks out of this block to the throw below, carrying the name set just before
    // that lookup.
    missingId: {
      missingName = "btDownload";
      ShapeButton btDownload = rootView.findViewById(R.id.bt_download);
      if (btDownload == null) {
        break missingId;
      }

      missingName = "ivInviteCode";
      ImageFilterView ivInviteCode = rootView.findViewById(R.id.iv_invite_code);
      if (ivInviteCode == null) {
        break missingId;
      }

      return new DialogShareInviteCodeBinding((ConstraintLayout) rootView, btDownload, ivInviteCode);
    }
    // Example: if iv_invite_code is absent, missingName is "ivInviteCode" and the exception
    // message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
