/*
 * Binds a LinearLayout that carries three home burst cards, each wrapped in an
 * ItemHomeBurstBinding. inflate builds the tree from item_home_burst_banner and passes it to bind.
 * bind finds item_1, item_2 and item_3 in order and binds each card as soon as it is found. It
 * follows the same steps as ItemBurstViewPagerBinding, but its cards use a ConstraintLayout root,
 * a commission view and a countdown view.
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

public final class ItemHomeBurstBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemHomeBurstBinding item1;

  @NonNull
  public final ItemHomeBurstBinding item2;

  @NonNull
  public final ItemHomeBurstBinding item3;

  public ItemHomeBurstBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHomeBurstBinding item1, @NonNull ItemHomeBurstBinding item2,
      @NonNull ItemHomeBurstBinding item3) {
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
  public static ItemHomeBurstBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_home_burst_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBurstBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "item1";
      View item1 = rootView.findViewById(R.id.item_1);
      if (item1 == null) {
        break missingId;
      }
      // A first card that is not a ConstraintLayout, or that lacks a child such as tv_count_down,
      // fails here before item_2 is searched for. In the missing-child case the message names
      // "tvCountDown".
      ItemHomeBurstBinding binding_item1 = ItemHomeBurstBinding.bind(item1);

      missingId = "item2";
      View item2 = rootView.findViewById(R.id.item_2);
      if (item2 == null) {
        break missingId;
      }
      ItemHomeBurstBinding binding_item2 = ItemHomeBurstBinding.bind(item2);

      missingId = "item3";
      View item3 = rootView.findViewById(R.id.item_3);
      if (item3 == null) {
        break missingId;
      }
      ItemHomeBurstBinding binding_item3 = ItemHomeBurstBinding.bind(item3);

      return new ItemHomeBurstBannerBinding((LinearLayout) rootView, binding_item1, binding_item2,
          binding_item3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
