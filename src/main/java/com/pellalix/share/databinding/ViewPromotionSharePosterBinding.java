/*
 * Inflates or binds a layout whose root is a ScrollView, checking that twelve child views exist by
 * resource id. It keeps only contentLayout and imgList as fields. inflate builds the view tree and
 * then calls bind, while bind can also wrap a tree built elsewhere. Both paths end in the
 * constructor, and getRoot returns the ScrollView. The other ten lookups act purely as presence
 * checks: the whole bind fails if any of them is absent, even though their references are then
 * dropped.
 */
package com.pellalix.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.share.R;

public final class ViewPromotionSharePosterBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView imgList;

  // Only the root, content layout and image list are kept; the other views are checked but not stored.
  public ViewPromotionSharePosterBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView imgList,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBrand, @NonNull ImageView ivInfo,
      @NonNull ImageView ivQr, @NonNull TextView tvInfo, @NonNull TextView tvTitle,
      @NonNull TextView tvUser, @NonNull ImageView viewHead, @NonNull ShapeLinearLayout viewQrBg,
      @NonNull View viewTail) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imgList = imgList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates view_promotion_share_poster with parent used only for layout parameters, optionally
   * adds the result to parent, then binds it. The return is the same binding bind would produce.
   */
  @NonNull
  public static ViewPromotionSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view itself, so the attach decision stays
    // with the explicit addView step below.
    View root = inflater.inflate(R.layout.view_promotion_share_poster, parent, false);
    // When attachToParent is true, parent is dereferenced here, so that path needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child view surfaces as NullPointerException from
    // bind even when the root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks twelve ids in a fixed order, from contentLayout through viewTail, and stops at the
   * first one missing. The root must be a ScrollView for the final cast.
   */
  @NonNull
  public static ViewPromotionSharePosterBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // Each null lookup breaks out of this block to the throw, with missingName holding the label
    // assigned just before that lookup.
    missingId: {
      missingName = "contentLayout";
      ConstraintLayout contentLayout = rootView.findViewById(R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingName = "imgList";
      RecyclerView imgList = rootView.findViewById(R.id.img_list);
      if (imgList == null) {
        break missingId;
      }

      missingName = "ivAvatar";
      ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingName = "ivBrand";
      ImageView ivBrand = rootView.findViewById(R.id.iv_brand);
      if (ivBrand == null) {
        break missingId;
      }

      missingName = "ivInfo";
      ImageView ivInfo = rootView.findViewById(R.id.iv_info);
      if (ivInfo == null) {
        break missingId;
      }

      missingName = "ivQr";
      ImageView ivQr = rootView.findViewById(R.id.iv_qr);
      if (ivQr == null) {
        break missingId;
      }

      missingName = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingName = "tvUser";
      TextView tvUser = rootView.findViewById(R.id.tv_user);
      if (tvUser == null) {
        break missingId;
      }

      missingName = "viewHead";
      ImageView viewHead = rootView.findViewById(R.id.view_head);
      if (viewHead == null) {
        break missingId;
      }

      missingName = "viewQrBg";
      ShapeLinearLayout viewQrBg = rootView.findViewById(R.id.view_qr_bg);
      if (viewQrBg == null) {
        break missingId;
      }

      missingName = "viewTail";
      View viewTail = rootView.findViewById(R.id.view_tail);
      if (viewTail == null) {
        break missingId;
      }

      // All twelve views are passed, but the constructor stores only contentLayout and imgList
      // from them.
      return new ViewPromotionSharePosterBinding((ScrollView) rootView, contentLayout, imgList,
          ivAvatar, ivBrand, ivInfo, ivQr, tvInfo, tvTitle, tvUser, viewHead, viewQrBg, viewTail);
    }
    // Example: if view_qr_bg is absent, eleven lookups succeed before it and viewTail is never
    // searched. The message then ends with "viewQrBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
