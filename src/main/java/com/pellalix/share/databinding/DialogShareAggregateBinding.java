/*
 * Holds typed references to the ten child views found under a LinearLayout root, among them the
 * avatar, poster and QR code images, two text views, a ShareTabView and a ShareBottomView. The
 * static bind method looks each child up by resource id in a fixed order and hands the root and
 * all ten children to the constructor. getRoot then returns that same root. Nothing here changes a
 * view; the class only gathers the references once so callers can reach them without repeated
 * lookups.
 */
package com.pellalix.share.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.share.R;
import com.pellalix.share.view.share.ShareBottomView;
import com.pellalix.share.view.share.ShareTabView;

public final class DialogShareAggregateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout bgBottom;

  @NonNull
  public final ShapeLinearLayout containerQrcode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ConstraintLayout llPoster;

  @NonNull
  public final ShareBottomView shareBottomView;

  @NonNull
  public final ShareTabView shareTabView;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvUserName;

  public DialogShareAggregateBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout bgBottom, @NonNull ShapeLinearLayout containerQrcode,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivPoster, @NonNull ImageView ivQrcode,
      @NonNull ConstraintLayout llPoster, @NonNull ShareBottomView shareBottomView,
      @NonNull ShareTabView shareTabView, @NonNull TextView tvRecommend,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.containerQrcode = containerQrcode;
    this.ivAvatar = ivAvatar;
    this.ivPoster = ivPoster;
    this.ivQrcode = ivQrcode;
    this.llPoster = llPoster;
    this.shareBottomView = shareBottomView;
    this.shareTabView = shareTabView;
    this.tvRecommend = tvRecommend;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs rootView to be a LinearLayout because the root is cast at the end; any other root type
   * fails with ClassCastException, but only after all ten lookups have succeeded.
   */
  @NonNull
  public static DialogShareAggregateBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // The labeled block works as an early exit: a failed lookup breaks out of it, which skips the
    // return and falls through to the throw with missingName still naming that view.
    missingId: {
      // missingName is set before each lookup rather than after, so at any break it names the view
      // whose lookup just returned null.
      missingName = "bgBottom";
      ShapeFrameLayout bgBottom = rootView.findViewById(R.id.bg_bottom);
      if (bgBottom == null) {
        break missingId;
      }

      missingName = "containerQrcode";
      ShapeLinearLayout containerQrcode = rootView.findViewById(R.id.container_qrcode);
      if (containerQrcode == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "ivPoster";
      ImageView ivPoster = rootView.findViewById(R.id.iv_poster);
      if (ivPoster == null) {
        break missingId;
      }

      missingName = "ivQrcode";
      ImageView ivQrcode = rootView.findViewById(R.id.iv_qrcode);
      if (ivQrcode == null) {
        break missingId;
      }

      missingName = "llPoster";
      ConstraintLayout llPoster = rootView.findViewById(R.id.ll_poster);
      if (llPoster == null) {
        break missingId;
      }

      missingName = "shareBottomView";
      ShareBottomView shareBottomView = rootView.findViewById(R.id.share_bottom_view);
      if (shareBottomView == null) {
        break missingId;
      }

      missingName = "shareTabView";
      ShareTabView shareTabView = rootView.findViewById(R.id.share_tab_view);
      if (shareTabView == null) {
        break missingId;
      }

      missingName = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingName = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every one of the ten lookups found a view.
      return new DialogShareAggregateBinding((LinearLayout) rootView, bgBottom, containerQrcode,
          ivAvatar, ivPoster, ivQrcode, llPoster, shareBottomView, shareTabView, tvRecommend,
          tvUserName);
    }
    // Example: if tv_recommend is absent, the first eight lookups succeed, missingName is
    // "tvRecommend" at the break, and the message reads "Missing required view with ID:
    // tvRecommend". Only the first missing view in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
