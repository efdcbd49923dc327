/*
 * Binds an already inflated tree whose LinearLayout root holds a brand image, a RecyclerView, a
 * SuperButton and two TextViews. bind looks up iv_brand, rv_list, tv_go_brand, tv_name and tv_tip
 * in that order. Each null result leaves the labeled block carrying that field's name, so the
 * NullPointerException names the first view missing.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class CellProductDetailBrandBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton tvGoBrand;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  public CellProductDetailBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBrand,
      @NonNull RecyclerView rvList, @NonNull SuperButton tvGoBrand, @NonNull TextView tvName,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.rvList = rvList;
    this.tvGoBrand = tvGoBrand;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailBrandBinding bind(@NonNull View rootView) {
    String missingId;
    // Example: a layout holding every view except tv_name and tv_tip passes three checks and
    // breaks at tvName. It throws "Missing required view with ID: tvName", and tv_tip is never
    // looked up.
    missingId: {
      ImageView ivBrand = rootView.findViewById(R.id.iv_brand);
      if (ivBrand == null) {
        missingId = "ivBrand";
        break missingId;
      }

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      SuperButton tvGoBrand = rootView.findViewById(R.id.tv_go_brand);
      if (tvGoBrand == null) {
        missingId = "tvGoBrand";
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      TextView tvTip = rootView.findViewById(R.id.tv_tip);
      if (tvTip == null) {
        missingId = "tvTip";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new CellProductDetailBrandBinding((LinearLayout) rootView, ivBrand, rvList, tvGoBrand,
          tvName, tvTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
