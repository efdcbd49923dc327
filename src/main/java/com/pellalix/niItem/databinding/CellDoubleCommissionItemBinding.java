/*
 * Gives typed, final references to the views of an inflated cell whose root is a
 * ShapeLinearLayout. inflate builds the view tree from its layout resource, optionally adds it to
 * a parent, and hands the root to bind. bind finds each child by id in a fixed order and either
 * builds the holder or throws, naming the first missing id. Callers that already hold the root can
 * call bind directly.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellDoubleCommissionItemBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout flTopRoot;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final ShapeTextView tvCategoryName;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the given views as they are, with no lookup or check of its own; bind is the path that
   * makes sure each one was found.
   */
  public CellDoubleCommissionItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeFrameLayout flTopRoot, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull AppCompatTextView tvBrandName, @NonNull ShapeTextView tvCategoryName,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flTopRoot = flTopRoot;
    this.ivBrandLogo = ivBrandLogo;
    this.tvBrandName = tvBrandName;
    this.tvCategoryName = tvCategoryName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDoubleCommissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent can still supply layout params, and attaching
    // is left to the flag checked next.
    View root = inflater.inflate(R.layout.cell_double_commission_item, parent, false);
    if (attachToParent) {
      // This makes the root the parent's last child; when the flag is set the parent must not be
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDoubleCommissionItemBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      missingId = "flTopRoot";
      ShapeFrameLayout flTopRoot = rootView.findViewById(R.id.fl_top_root);
      if (flTopRoot == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (ivBrandLogo == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break missingId;
      }

      missingId = "tvCategoryName";
      ShapeTextView tvCategoryName = rootView.findViewById(R.id.tv_category_name);
      if (tvCategoryName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ShapeLinearLayout makes
      // the cast throw ClassCastException.
      return new CellDoubleCommissionItemBinding((ShapeLinearLayout) rootView, flTopRoot,
          ivBrandLogo, tvBrandName, tvCategoryName, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
