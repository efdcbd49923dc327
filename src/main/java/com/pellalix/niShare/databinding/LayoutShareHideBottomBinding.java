/*
 * Binds a ConstraintLayout root to one text view used as a button, two image views and two text
 * views. bind walks the five IDs in a fixed order, keeps the found views in locals, and breaks out
 * to a single throw on the first miss. Only after all five succeed does it cast the root and build
 * the binding. The constructor just stores its arguments, so a directly built binding holds
 * exactly what was passed.
 */
package com.pellalix.nishare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nishare.R;

public final class LayoutShareHideBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPriceSetting;

  @NonNull
  public final ImageView ivHideNameSelect;

  @NonNull
  public final ImageView ivQcodeSelect;

  @NonNull
  public final TextView tvHidename;

  @NonNull
  public final TextView tvQcode;

  public LayoutShareHideBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPriceSetting, @NonNull ImageView ivHideNameSelect,
      @NonNull ImageView ivQcodeSelect, @NonNull TextView tvHidename, @NonNull TextView tvQcode) {
    this.rootView = rootView;
    this.btnPriceSetting = btnPriceSetting;
    this.ivHideNameSelect = ivHideNameSelect;
    this.ivQcodeSelect = ivQcodeSelect;
    this.tvHidename = tvHidename;
    this.tvQcode = tvQcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareHideBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_price_setting;
      missingId = "btnPriceSetting";
      // findViewById is generic, so assigning to a TextView local adds a cast. A view with this ID
      // that is not a TextView fails here with ClassCastException rather than reaching the
      // missing-ID throw.
      TextView btnPriceSetting = rootView.findViewById(id);
      if (btnPriceSetting == null) {
        break missingId;
      }

      id = R.id.iv_hide_name_select;
      missingId = "ivHideNameSelect";
      ImageView ivHideNameSelect = rootView.findViewById(id);
      if (ivHideNameSelect == null) {
        break missingId;
      }

      id = R.id.iv_qcode_select;
      missingId = "ivQcodeSelect";
      ImageView ivQcodeSelect = rootView.findViewById(id);
      if (ivQcodeSelect == null) {
        break missingId;
      }

      id = R.id.tv_hidename;
      missingId = "tvHidename";
      TextView tvHidename = rootView.findViewById(id);
      if (tvHidename == null) {
        break missingId;
      }

      id = R.id.tv_qcode;
      missingId = "tvQcode";
      TextView tvQcode = rootView.findViewById(id);
      if (tvQcode == null) {
        break missingId;
      }

      return new LayoutShareHideBottomBinding((ConstraintLayout) rootView, btnPriceSetting,
          ivHideNameSelect, ivQcodeSelect, tvHidename, tvQcode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
