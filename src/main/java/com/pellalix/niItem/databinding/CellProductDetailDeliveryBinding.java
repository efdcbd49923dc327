/*
 * Wraps cell_product_detail_delivery, a LinearLayout root with two AppCompatTextView views.
 * inflate inflates without attaching, adds the root to parent only when asked, and defers to bind.
 * bind finds btn_option and then tv_dispatch, and throws a NullPointerException naming the first
 * one missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductDetailDeliveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnOption;

  @NonNull
  public final AppCompatTextView tvDispatch;

  public CellProductDetailDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnOption, @NonNull AppCompatTextView tvDispatch) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.tvDispatch = tvDispatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_product_detail_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailDeliveryBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // btn_option is checked first, so a layout lacking both views reports btnOption.
      AppCompatTextView btnOption = rootView.findViewById(R.id.btn_option);
      if (btnOption == null) {
        missingId = "btnOption";
        break missingId;
      }

      AppCompatTextView tvDispatch = rootView.findViewById(R.id.tv_dispatch);
      if (tvDispatch == null) {
        missingId = "tvDispatch";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CellProductDetailDeliveryBinding((LinearLayout) rootView, btnOption, tvDispatch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
