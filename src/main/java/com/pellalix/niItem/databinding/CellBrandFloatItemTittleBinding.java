/*
 * Binds a single-title layout whose root is a shaped frame containing one text view. inflate
 * creates the tree from its layout resource and passes it to bind. bind finds the title by ID and
 * returns the binding, or throws naming it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class CellBrandFloatItemTittleBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CellBrandFloatItemTittleBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandFloatItemTittleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the new root rather than the parent. The parent, if any,
    // still sets its layout params.
    View root = inflater.inflate(R.layout.cell_brand_float_item_tittle, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandFloatItemTittleBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // With one child to find, the block either reaches the return or breaks to the throw with
    // missingId set to tvTitle.
    missingId: {
      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ShapeFrameLayout, otherwise ClassCastException is
      // thrown.
      return new CellBrandFloatItemTittleBinding((ShapeFrameLayout) rootView, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
