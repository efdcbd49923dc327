/*
 * Binds a layout with four FrameLayout containers (default, sale, price, commission), their
 * matching text views and a ShapeTextView for search, all under a ConstraintLayout root. inflate
 * builds the view tree from R.layout.bd_sort_cell and hands its root to bind. bind looks up the
 * nine children in a fixed order and fails on the first absent one. Callers go through inflate or
 * bind and then reach each child through the public final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class BdSortCellBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCommission;

  @NonNull
  public final FrameLayout flDefault;

  @NonNull
  public final FrameLayout flPrice;

  @NonNull
  public final FrameLayout flSale;

  @NonNull
  public final AppCompatTextView tvCommission;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSale;

  @NonNull
  public final ShapeTextView tvSearch;

  public BdSortCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCommission, @NonNull FrameLayout flDefault,
      @NonNull FrameLayout flPrice, @NonNull FrameLayout flSale,
      @NonNull AppCompatTextView tvCommission, @NonNull AppCompatTextView tvDefault,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSale,
      @NonNull ShapeTextView tvSearch) {
    this.rootView = rootView;
    this.flCommission = flCommission;
    this.flDefault = flDefault;
    this.flPrice = flPrice;
    this.flSale = flSale;
    this.tvCommission = tvCommission;
    this.tvDefault = tvDefault;
    this.tvPrice = tvPrice;
    this.tvSale = tvSale;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BdSortCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params sized for that parent, while false keeps
    // inflate from attaching it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.bd_sort_cell, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any of the nine IDs fails here
    // with the NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static BdSortCellBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    // Lookups run in declaration order. For example, if fl_price is absent, missingId is "flPrice"
    // when the break fires, the message reads "Missing required view with ID: flPrice", and later
    // views are never searched.
    missingId: {
      missingId = "flCommission";
      FrameLayout flCommission = (FrameLayout) rootView.findViewById(R.id.fl_commission);
      if (flCommission == null) {
        break missingId;
      }

      missingId = "flDefault";
      FrameLayout flDefault = (FrameLayout) rootView.findViewById(R.id.fl_default);
      if (flDefault == null) {
        break missingId;
      }

      missingId = "flPrice";
      FrameLayout flPrice = (FrameLayout) rootView.findViewById(R.id.fl_price);
      if (flPrice == null) {
        break missingId;
      }

      missingId = "flSale";
      FrameLayout flSale = (FrameLayout) rootView.findViewById(R.id.fl_sale);
      if (flSale == null) {
        break missingId;
      }

      missingId = "tvCommission";
      AppCompatTextView tvCommission = (AppCompatTextView) rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      missingId = "tvDefault";
      AppCompatTextView tvDefault = (AppCompatTextView) rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
        break missingId;
      }

      missingId = "tvPrice";
      AppCompatTextView tvPrice = (AppCompatTextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvSale";
      AppCompatTextView tvSale = (AppCompatTextView) rootView.findViewById(R.id.tv_sale);
      if (tvSale == null) {
        break missingId;
      }

      missingId = "tvSearch";
      ShapeTextView tvSearch = (ShapeTextView) rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new BdSortCellBinding((ConstraintLayout) rootView, flCommission, flDefault, flPrice,
          flSale, tvCommission, tvDefault, tvPrice, tvSale, tvSearch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
