/*
 * Binds a bottom bar layout, holding two buttons, a constraint container and a count label, to
 * typed fields. bind takes a view that is already inflated, since there is no inflate method here.
 * It requires five ids to be present, including cell_common_material_bottom, although the
 * constructor receives that view and keeps no field for it.
 */
package com.pellalix.nicommon.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.nicommon.R;

public final class CellCommonMaterialBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btBatchDownload;

  @NonNull
  public final SuperButton btBatchForward;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final AppCompatTextView tvSelectCount;

  /**
   * cellCommonMaterialBottom is received but not stored; getRoot returns the rootView argument.
   */
  public CellCommonMaterialBottomBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btBatchDownload, @NonNull SuperButton btBatchForward,
      @NonNull LinearLayout cellCommonMaterialBottom,
      @NonNull ConstraintLayout clBottom, @NonNull AppCompatTextView tvSelectCount) {
    this.rootView = rootView;
    this.btBatchDownload = btBatchDownload;
    this.btBatchForward = btBatchForward;
    this.clBottom = clBottom;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonMaterialBottomBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; a missing view breaks out to the exception.
    String missingId;
    missingId: {
      missingId = "btBatchDownload";
      SuperButton btBatchDownload = rootView.findViewById(R.id.bt_batch_download);
      if (btBatchDownload == null) {
        break missingId;
      }

      missingId = "btBatchForward";
      SuperButton btBatchForward = rootView.findViewById(R.id.bt_batch_forward);
      if (btBatchForward == null) {
        break missingId;
      }

      missingId = "cellCommonMaterialBottom";
      // findViewById also matches the view it is called on, so this check passes when the root
      // itself carries this id.
      LinearLayout cellCommonMaterialBottom = rootView.findViewById(R.id.cell_common_material_bottom);
      if (cellCommonMaterialBottom == null) {
        break missingId;
      }

      missingId = "clBottom";
      ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "tvSelectCount";
      AppCompatTextView tvSelectCount = rootView.findViewById(R.id.tv_select_count);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new CellCommonMaterialBottomBinding((LinearLayout) rootView, btBatchDownload,
          btBatchForward, cellCommonMaterialBottom, clBottom, tvSelectCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
