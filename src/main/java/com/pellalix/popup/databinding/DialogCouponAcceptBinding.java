/*
 * Wraps a layout rooted at a ShapeConstraintLayout that holds a SuperButton, a close image and a
 * RecyclerView, and resolves them through bind. Before calling the constructor, bind requires six
 * children, including the ones with IDs root_view, tv_title and v_line. The first absent child is
 * reported by name in a NullPointerException.
 */
package com.pellalix.popup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.popup.R;

public final class DialogCouponAcceptBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final SuperButton btAccept;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView is the view passed to bind, while rootView1 is whatever carries R.id.root_view. These
   * can be the same object, because View.findViewById also checks the view it is called on.
   */
  public DialogCouponAcceptBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SuperButton btAccept, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout rootView1,
      @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btAccept = btAccept;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponAcceptBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btAccept";
      SuperButton btAccept = (SuperButton) rootView.findViewById(R.id.bt_accept);
      if (btAccept == null) {
        break missingId;
      }

      missingId = "ivClose";
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The reported name here is rootView even though the local is rootView1, so a message ending
      // in rootView refers to the root_view lookup.
      missingId = "rootView";
      ShapeConstraintLayout rootView1 =
          (ShapeConstraintLayout) rootView.findViewById(R.id.root_view);
      if (rootView1 == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ShapeConstraintLayout.
      return new DialogCouponAcceptBinding((ShapeConstraintLayout) rootView, btAccept, ivClose,
          recyclerView, rootView1, tvTitle, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
