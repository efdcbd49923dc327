/*
 * Binds a platform list item whose root is a ShapeLinearLayout to its platform icon, its selection
 * icon and its name text. bind looks up the three children by ID in that order and throws a
 * NullPointerException naming the first one not found. Otherwise it casts the root and returns the
 * binding, whose public fields callers read to fill the row.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.usercenter.R;

public final class ItemSellerPlatformBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  public ItemSellerPlatformBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivPlatform, @NonNull ImageView ivSelected, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPlatform = ivPlatform;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSellerPlatformBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookup order decides which name is reported: with iv_platform and tv_name both absent, the
      // message reads "Missing required view with ID: ivPlatform".
      ImageView ivPlatform = rootView.findViewById(R.id.iv_platform);
      if (ivPlatform == null) {
        missingId = "ivPlatform";
        break missingId;
      }

      ImageView ivSelected = rootView.findViewById(R.id.iv_selected);
      if (ivSelected == null) {
        missingId = "ivSelected";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      return new ItemSellerPlatformBinding((ShapeLinearLayout) rootView, ivPlatform, ivSelected,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
