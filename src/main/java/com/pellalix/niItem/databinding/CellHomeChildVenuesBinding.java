/*
 * Binds the cell_home_child_venues layout, a FrameLayout root holding one card container, llCard.
 * inflate creates the views without attaching them, adds them to parent if asked, and hands the
 * root to bind. bind fails with a NullPointerException naming llCard when that view is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.niitem.R;

public final class CellHomeChildVenuesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout llCard;

  public CellHomeChildVenuesBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeLinearLayout llCard) {
    this.rootView = rootView;
    this.llCard = llCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeChildVenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_home_child_venues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeChildVenuesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ShapeLinearLayout llCard = rootView.findViewById(R.id.ll_card);
      if (llCard == null) {
        missingId = "llCard";
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new CellHomeChildVenuesBinding((FrameLayout) rootView, llCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
