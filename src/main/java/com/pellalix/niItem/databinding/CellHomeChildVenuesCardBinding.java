/*
 * Binds the cell_home_child_venues_card layout: a title, a tag image and two included blocks,
 * item1 and item2, each bound through CellHomeChildVenuesCardRootBinding. Binding nests three
 * levels, because each root binding in turn binds a top and a bottom
 * CellHomeChildVenuesCardItemBinding. So one bind call here looks up every view of the card. The
 * first missing view at any level ends the whole call with a NullPointerException naming it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellHomeChildVenuesCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CellHomeChildVenuesCardRootBinding item1;

  @NonNull
  public final CellHomeChildVenuesCardRootBinding item2;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CellHomeChildVenuesCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CellHomeChildVenuesCardRootBinding item1,
      @NonNull CellHomeChildVenuesCardRootBinding item2, @NonNull AppCompatImageView ivTag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.ivTag = ivTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller is responsible for placing getRoot() in a
   * container.
   */
  @NonNull
  public static CellHomeChildVenuesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeChildVenuesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind expects;
    // addView then attaches it only on request.
    View root = inflater.inflate(R.layout.cell_home_child_venues_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeChildVenuesCardBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      View item1 = rootView.findViewById(R.id.item_1);
      if (item1 == null) {
        missingId = "item1";
        break missingId;
      }
      // Example of a nested failure: if item_1 exists but its item_top is missing, this line
      // throws "Missing required view with ID: itemTop" and item2 is never looked up.
      CellHomeChildVenuesCardRootBinding binding_item1 = CellHomeChildVenuesCardRootBinding.bind(item1);

      View item2 = rootView.findViewById(R.id.item_2);
      if (item2 == null) {
        missingId = "item2";
        break missingId;
      }
      CellHomeChildVenuesCardRootBinding binding_item2 = CellHomeChildVenuesCardRootBinding.bind(item2);

      AppCompatImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        missingId = "ivTag";
        break missingId;
      }

      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new CellHomeChildVenuesCardBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, ivTag, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
