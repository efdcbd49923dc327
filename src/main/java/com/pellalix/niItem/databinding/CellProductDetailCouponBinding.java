/*
 * Wraps cell_product_detail_coupon, a FrameLayout root holding a RecyclerView and a text view.
 * inflate builds the tree without attaching, adds it to parent only when asked, and calls bind.
 * bind requires recycler_view and then tv_accept, and throws a NullPointerException naming the
 * first one absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductDetailCouponBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAccept;

  public CellProductDetailCouponBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAccept) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAccept = tvAccept;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is attached by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_product_detail_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailCouponBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // This view is checked first, so a layout missing both views throws "Missing required view
      // with ID: recyclerView".
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      AppCompatTextView tvAccept = rootView.findViewById(R.id.tv_accept);
      if (tvAccept == null) {
        missingId = "tvAccept";
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new CellProductDetailCouponBinding((FrameLayout) rootView, recyclerView, tvAccept);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
