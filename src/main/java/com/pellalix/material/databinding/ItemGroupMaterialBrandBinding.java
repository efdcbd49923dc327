/*
 * Holds typed references to the image view and two text views of the item_group_material_brand
 * layout, whose root must be a ShapeConstraintLayout. inflate builds the layout detached, attaches
 * it to the parent if asked, then hands it to bind, which finds each child by ID and either builds
 * the binding or throws.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.material.R;

public final class ItemGroupMaterialBrandBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  public ItemGroupMaterialBrandBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMaterialBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind gets the view it expects. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_group_material_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMaterialBrandBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each lookup stores its field name before searching, so a break leaves missingId naming the
    // first absent view. For example, if iv_image is found but tv_count is not, the message ends
    // in tvCount and tv_name is never searched.
    missingId: {
      missingId = "ivImage";
      AppCompatImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvCount";
      AppCompatTextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvName";
      AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ShapeConstraintLayout.
      return new ItemGroupMaterialBrandBinding((ShapeConstraintLayout) rootView, ivImage,
          tvCount, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
