/*
 * Wraps a tag view whose root is itself an AppCompatTextView and exposes it both as rootView and
 * as tvTag. inflate builds the view from the item_shopping_cart_item_tag layout and hands it to
 * bind, which performs the single lookup and throws if it fails.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class ItemShoppingCartItemTagBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  public ItemShoppingCartItemTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false still lets the parent supply layout parameters. The view is
   * then added by hand only when attachToParent is true.
   */
  @NonNull
  public static ItemShoppingCartItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shopping_cart_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartItemTagBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "tvTag";
      // findViewById also matches the view it is called on, so if the root itself carries tv_tag,
      // tvTag and rootView are the same object.
      AppCompatTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break lookup;
      }

      return new ItemShoppingCartItemTagBinding((AppCompatTextView) rootView, tvTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
