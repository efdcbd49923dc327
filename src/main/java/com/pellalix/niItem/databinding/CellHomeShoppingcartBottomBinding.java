/*
 * Exposes the CardView held in rootView as the binding's root view; it has no lookup or inflate
 * methods.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CellHomeShoppingcartBottomBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
