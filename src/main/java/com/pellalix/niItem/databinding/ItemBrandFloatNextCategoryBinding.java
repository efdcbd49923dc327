/*
 * Binds a FrameLayout whose only looked-up child is a ShapeFrameLayout with ID btn_next. bind
 * returns the binding when that child exists and otherwise throws a NullPointerException naming
 * btnNext.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class ItemBrandFloatNextCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout btnNext;

  public ItemBrandFloatNextCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout btnNext) {
    this.rootView = rootView;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout, as the cast on return requires; the lookup searches rootView's
   * own subtree.
   */
  @NonNull
  public static ItemBrandFloatNextCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_next;
      missingId = "btnNext";
      ShapeFrameLayout btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      return new ItemBrandFloatNextCategoryBinding((FrameLayout) rootView, btnNext);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
