/*
 * Binds a LinearLayout that holds three nested burst cards, each wrapped in its own
 * ItemBurstBinding. inflate builds the tree from item_burst_view_pager and hands it to bind. bind
 * finds the three card roots by ID and delegates each one to ItemBurstBinding.bind.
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

public final class ItemBurstViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemBurstBinding item1;

  @NonNull
  public final ItemBurstBinding item2;

  @NonNull
  public final ItemBurstBinding item3;

  public ItemBurstViewPagerBinding(@NonNull LinearLayout rootView, @NonNull ItemBurstBinding item1,
      @NonNull ItemBurstBinding item2, @NonNull ItemBurstBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurstViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops it from
    // attaching. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_burst_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBurstViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "item1";
      View item1 = rootView.findViewById(R.id.item_1);
      if (item1 == null) {
        break missingId;
      }
      // Each card is bound right after it is found. For example, a first card without tv_title
      // throws "Missing required view with ID: tvTitle" before item_2 is searched for.
      ItemBurstBinding binding_item1 = ItemBurstBinding.bind(item1);

      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item_2);
      if (item2 == null) {
        break missingId;
      }
      ItemBurstBinding binding_item2 = ItemBurstBinding.bind(item2);

      missingId = "item3";
      View item3 = rootView.findViewById(R.id.item_3);
      if (item3 == null) {
        break missingId;
      }
      ItemBurstBinding binding_item3 = ItemBurstBinding.bind(item3);

      return new ItemBurstViewPagerBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
