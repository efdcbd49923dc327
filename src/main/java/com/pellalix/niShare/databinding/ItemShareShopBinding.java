/*
 * Binds the item_share_shop layout, whose root is a ConstraintLayout, to typed view references.
 * inflate creates the views and passes the root to bind. bind looks up six children in a fixed
 * order and throws at the first one not found. Only the root and the background image are kept as
 * fields, yet all six lookups must succeed before a binding is built.
 */
package com.pellalix.nishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nishare.R;

public final class ItemShareShopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  public ItemShareShopBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineBottom,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivQrCode, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added, so bind always receives the layout's own
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_share_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareShopBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run guidelineBottom, ivAvatar, ivBg, ivQrCode, tvDesc, then tvShopName. If both
    // ivAvatar and tvDesc are absent, the message names ivAvatar because the first failure ends
    // the block.
    missingId: {
      id = R.id.guideline_bottom;
      missingId = "guidelineBottom";
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      missingId = "ivAvatar";
      AppCompatImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      missingId = "ivQrCode";
      AppCompatImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      missingId = "tvShopName";
      AppCompatTextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      return new ItemShareShopBinding((ConstraintLayout) rootView, guidelineBottom, ivAvatar,
          ivBg, ivQrCode, tvDesc, tvShopName);
    }
    // Reached only through a break, and the message carries the Java field name rather than the
    // resource name. For example, a missing iv_qr_code yields "Missing required view with ID:
    // ivQrCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
