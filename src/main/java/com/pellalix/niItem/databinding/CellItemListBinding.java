/*
 * Wraps the cell_item_list layout, whose LinearLayout root holds two child views that are each
 * wrapped in an ItemItemDescBinding. inflate builds the view tree and hands it to bind. bind finds
 * both children by id and wraps them, and throws a NullPointerException naming the first child
 * that is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellItemListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemItemDescBinding layoutLeft;

  @NonNull
  public final ItemItemDescBinding layoutRight;

  public CellItemListBinding(@NonNull LinearLayout rootView, @NonNull ItemItemDescBinding layoutLeft,
      @NonNull ItemItemDescBinding layoutRight) {
    this.rootView = rootView;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from parent without
    // attaching the view. The child is added below only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellItemListBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this labeled block with missingId set, skipping the return and
    // reaching the throw. For example, a layout without layout_left throws "Missing required view
    // with ID: layoutLeft".
    missingId: {
      View layoutLeft = rootView.findViewById(R.id.layout_left);
      if (layoutLeft == null) {
        missingId = "layoutLeft";
        break missingId;
      }
      ItemItemDescBinding binding_layoutLeft = ItemItemDescBinding.bind(layoutLeft);

      View layoutRight = rootView.findViewById(R.id.layout_right);
      if (layoutRight == null) {
        missingId = "layoutRight";
        break missingId;
      }
      ItemItemDescBinding binding_layoutRight = ItemItemDescBinding.bind(layoutRight);

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CellItemListBinding((LinearLayout) rootView, binding_layoutLeft,
          binding_layoutRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
