/*
 * Binds a ConstraintLayout card with an image, a title and a price line. bind requires iv_img,
 * tv_price_info and tv_title in that order and throws on the first absent one, naming its field.
 * When all are present it builds a binding holding the three children plus the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemProductRecommandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two TextView parameters share a type, so passing tvTitle and tvPriceInfo in swapped order
   * compiles but points each field at the other view.
   */
  public ItemProductRecommandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvPriceInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvPriceInfo = tvPriceInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecommandBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingId = "tvPriceInfo";
      TextView tvPriceInfo = rootView.findViewById(R.id.tv_price_info);
      if (tvPriceInfo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast; any other root type throws
      // ClassCastException after the three lookups succeed.
      return new ItemProductRecommandBinding((ConstraintLayout) rootView, ivImg, tvPriceInfo,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
