/*
 * Binds a LinearLayout that holds two nested float items, left and right, each wrapped in a
 * LayoutFloatItemBinding. bind looks up layout_left and binds it, then does the same for
 * layout_right. There is no inflate method, so callers must pass a view that is already inflated.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemFloatItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutFloatItemBinding leftItem;

  @NonNull
  public final LayoutFloatItemBinding rightItem;

  public ItemFloatItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutFloatItemBinding leftItem, @NonNull LayoutFloatItemBinding rightItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "layoutLeft";
      View leftItem = rootView.findViewById(R.id.layout_left);
      if (leftItem == null) {
        break missingId;
      }
      // The left item is bound right after its lookup, before layout_right is searched for.
      LayoutFloatItemBinding binding_leftItem = LayoutFloatItemBinding.bind(leftItem);

      missingId = "layoutRight";
      View rightItem = rootView.findViewById(R.id.layout_right);
      if (rightItem == null) {
        break missingId;
      }
      LayoutFloatItemBinding binding_rightItem = LayoutFloatItemBinding.bind(rightItem);

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException after both
      // items have been bound.
      return new ItemFloatItemsBinding((LinearLayout) rootView, binding_leftItem, binding_rightItem
      );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
