/*
 * Wraps the FrameLayout root of the cell_activity_details_sku_tab layout with its single
 * tv_sku_tab text view, so callers reach that view through a typed field. Both inflate overloads
 * end in bind, and bind can also be given a root that was inflated elsewhere.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellActivityDetailsSkuTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView skuTabText;

  public CellActivityDetailsSkuTabBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView skuTabText) {
    this.rootView = rootView;
    this.skuTabText = skuTabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsSkuTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellActivityDetailsSkuTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which bind needs, while a
    // non-null parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.cell_activity_details_sku_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsSkuTabBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvSkuTab";
      AppCompatTextView skuTabText = rootView.findViewById(R.id.tv_sku_tab);
      if (skuTabText == null) {
        break missingId;
      }

      return new CellActivityDetailsSkuTabBinding((FrameLayout) rootView, skuTabText);
    }
    // For example, a layout without tv_sku_tab fails here with the message ending in tvSkuTab.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
