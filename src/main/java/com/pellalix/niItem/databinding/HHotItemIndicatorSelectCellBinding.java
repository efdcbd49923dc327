/*
 * Binds the h_hot_item_indicator_select_cell layout, a FrameLayout root containing one shaped
 * frame, to the flIndicator field. The single-argument inflate calls the three-argument version
 * with no parent and no attachment. That version inflates the cell and passes its root to bind.
 * bind throws a NullPointerException naming flIndicator if that id is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class HHotItemIndicatorSelectCellBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flIndicator;

  public HHotItemIndicatorSelectCellBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeFrameLayout flIndicator) {
    this.rootView = rootView;
    this.flIndicator = flIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With parent null, the inflated root gets no layout params from a parent. Because
   * attachToParent is false, the null parent is never used for addView.
   */
  @NonNull
  public static HHotItemIndicatorSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HHotItemIndicatorSelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the cell's own root for bind.
    View root = inflater.inflate(R.layout.h_hot_item_indicator_select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HHotItemIndicatorSelectCellBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "flIndicator";
      ShapeFrameLayout flIndicator = rootView.findViewById(R.id.fl_indicator);
      if (flIndicator == null) {
        break missingId;
      }

      return new HHotItemIndicatorSelectCellBinding((FrameLayout) rootView, flIndicator);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
