/*
 * Builds the view tree for item_dialog_item_discount and requires an iv_cancel image view inside
 * it before wrapping the FrameLayout root. The one-argument inflate forwards to the three-argument
 * form with no parent. That form inflates, optionally attaches, then calls bind.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemDialogItemDiscountBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemDialogItemDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivCancel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogItemDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to derive layout params from, and because
    // attachToParent is false, addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogItemDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_item_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogItemDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    missingId: {
      missingId = "ivCancel";
      // This is the only child checked. If iv_cancel is absent, the exception message ends with
      // "ivCancel".
      AppCompatImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      return new ItemDialogItemDiscountBinding((FrameLayout) rootView, ivCancel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
