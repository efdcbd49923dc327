/*
 * Gives typed access to a ConstraintLayout cell holding one image and one text view. bind looks up
 * iv_image and then tv_text, throws a NullPointerException naming the first one absent, and
 * otherwise stores both together with the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemKingKongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvText;

  public ItemKingKongBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must itself be a ConstraintLayout containing both IDs at any depth. For example, a
   * tree with iv_image but no tv_text fails with "Missing required view with ID: tvText".
   */
  @NonNull
  public static ItemKingKongBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "ivImage";
      AppCompatImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvText";
      AppCompatTextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      return new ItemKingKongBinding((ConstraintLayout) rootView, ivImage, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
