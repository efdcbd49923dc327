/*
 * Binds a LinearLayout row with a selection icon, brand name, countdown text and a ShapeTextView
 * tag, exposing all four children and the root as fields. inflate creates the tree from
 * R.layout.cell_shopping_cart_brand and then calls bind. bind looks up each child by ID and either
 * returns a filled binding or throws, naming the first child that is absent.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niplaceorder.R;

public final class CellShoppingCartBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final ShapeTextView tvTag;

  public CellShoppingCartBrandBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvCountDown, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvBrandName = tvBrandName;
    this.tvCountDown = tvCountDown;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShoppingCartBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_shopping_cart_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static CellShoppingCartBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups run ivSelect, tvBrandName, tvCountDown, tvTag; with both tv_count_down and tv_tag
    // absent, the message names only tvCountDown.
    missingId: {
      missingId = "ivSelect";
      AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break missingId;
      }

      missingId = "tvCountDown";
      AppCompatTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      missingId = "tvTag";
      ShapeTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new CellShoppingCartBrandBinding((LinearLayout) rootView, ivSelect, tvBrandName,
          tvCountDown, tvTag);
    }
    // Only a break reaches this line, so missingId holds the name of the lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
