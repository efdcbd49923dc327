/*
 * Binds the status cell, a FrameLayout root holding one TextView with ID tv_status. The
 * single-argument inflate delegates with a null parent and no attachment. The three-argument form
 * inflates R.layout.cell_product_detail_status and passes the root to bind, which checks for the
 * text view and throws if it is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductDetailStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvStatus;

  public CellProductDetailStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived LayoutParams. The container it is later
    // added to decides its layout parameters, and attachToParent false keeps addView from being
    // called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellProductDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_product_detail_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailStatusBinding bind(@NonNull View rootView) {
    int id = R.id.tv_status;
    TextView tvStatus = rootView.findViewById(id);
    if (tvStatus == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvStatus"));
    }

    return new CellProductDetailStatusBinding((FrameLayout) rootView, tvStatus);
  }
}
