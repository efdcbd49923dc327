/*
 * Binds a LinearLayout header holding an unfold ShapeButton and a text view with ID tv_selected.
 * bind looks up btn_unfold, then tv_selected, and throws a NullPointerException with the name of
 * the first one missing. Otherwise it returns a binding whose getRoot is the header itself.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niitem.R;

public final class ItemBrandFloatSkuHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnUnfold;

  @NonNull
  public final TextView tvSelected;

  public ItemBrandFloatSkuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnUnfold, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnUnfold = btnUnfold;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFloatSkuHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_unfold;
      missingId = "btnUnfold";
      ShapeButton btnUnfold = rootView.findViewById(id);
      if (btnUnfold == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      missingId = "tvSelected";
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a FrameLayout root, for example, would throw
      // ClassCastException here after both lookups pass.
      return new ItemBrandFloatSkuHeaderBinding((LinearLayout) rootView, btnUnfold, tvSelected);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
