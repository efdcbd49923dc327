/*
 * Binds a commission badge layout to typed fields: a FrameLayout root holding a double-commission
 * container and two shaped text views. bind takes a view that is already inflated and looks up the
 * three ids in order. It then either constructs the binding or throws, naming the first id that is
 * absent.
 */
package com.pellalix.nicommon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.nicommon.R;

public final class CommonCommissionViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDoubleCommission;

  @NonNull
  public final ShapeTextView tvCommission;

  @NonNull
  public final ShapeTextView tvDoubleCommission;

  public CommonCommissionViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDoubleCommission, @NonNull ShapeTextView tvCommission,
      @NonNull ShapeTextView tvDoubleCommission) {
    this.rootView = rootView;
    this.flDoubleCommission = flDoubleCommission;
    this.tvCommission = tvCommission;
    this.tvDoubleCommission = tvDoubleCommission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCommissionViewBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out to the exception.
    String missingId;
    missingId: {
      missingId = "flDoubleCommission";
      FrameLayout flDoubleCommission = rootView.findViewById(R.id.fl_double_commission);
      if (flDoubleCommission == null) {
        break missingId;
      }

      missingId = "tvCommission";
      ShapeTextView tvCommission = rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      missingId = "tvDoubleCommission";
      ShapeTextView tvDoubleCommission = rootView.findViewById(R.id.tv_double_commission);
      if (tvDoubleCommission == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is of a
      // different type.
      return new CommonCommissionViewBinding((FrameLayout) rootView, flDoubleCommission,
          tvCommission, tvDoubleCommission);
    }
    // Reached only through a break: if fl_double_commission is absent, the message ends in
    // flDoubleCommission and the other two ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
