/*
 * Binds a ConstraintLayout root to an ImageView and a ShapeButton, named imgProduct and tvPrice,
 * so callers can reach them directly. bind finds both by resource id, fails on the first one
 * absent, and otherwise returns a binding whose getRoot is that root.
 */
package com.pellalix.share.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.share.R;

public final class ItemPromotionProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ShapeButton tvPrice;

  public ItemPromotionProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProduct, @NonNull ShapeButton tvPrice) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up imgProduct first, then tvPrice; the root must be a ConstraintLayout or the final cast
   * throws ClassCastException.
   */
  @NonNull
  public static ItemPromotionProductBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with the
    // name set just before it.
    missingId: {
      missingName = "imgProduct";
      ImageView imgProduct = rootView.findViewById(R.id.img_product);
      if (imgProduct == null) {
        break missingId;
      }

      missingName = "tvPrice";
      ShapeButton tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemPromotionProductBinding((ConstraintLayout) rootView, imgProduct, tvPrice);
    }
    // Example: if img_product is absent, tvPrice is never looked up and the message ends with
    // "imgProduct".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
