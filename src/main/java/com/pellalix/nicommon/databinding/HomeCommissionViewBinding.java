/*
 * Binds a commission badge layout with a RelativeLayout root and two shaped text views to typed
 * fields. bind checks three ids in order, starting with rl_commission, and throws, naming the
 * first id that is absent. rl_commission must exist even though the binding keeps no field for it.
 */
package com.pellalix.nicommon.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.nicommon.R;

public final class HomeCommissionViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView tvCommission;

  @NonNull
  public final ShapeTextView tvDoubleCommission;

  /**
   * rlCommission is received but not stored; only the root and the two text views become fields.
   */
  public HomeCommissionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCommission, @NonNull ShapeTextView tvCommission,
      @NonNull ShapeTextView tvDoubleCommission) {
    this.rootView = rootView;
    this.tvCommission = tvCommission;
    this.tvDoubleCommission = tvDoubleCommission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCommissionViewBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out to the exception.
    String missingId;
    missingId: {
      missingId = "rlCommission";
      RelativeLayout rlCommission = rootView.findViewById(R.id.rl_commission);
      if (rlCommission == null) {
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

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException.
      return new HomeCommissionViewBinding((RelativeLayout) rootView, rlCommission, tvCommission,
          tvDoubleCommission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
