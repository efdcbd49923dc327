/*
 * Binds a layout whose ShapeLinearLayout root contains a cancel button, an image container with
 * two images, two editable text fields, a ShapeConstraintLayout, a RecyclerView, two text views
 * and a line view. bind resolves all eleven children in declaration order and passes them to the
 * constructor, and any absent child aborts with a NullPointerException naming it. The fields are
 * final and set once, so one instance stays tied to one inflated tree.
 */
package com.pellalix.popup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.popup.R;

public final class DialogBottomGridBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btCancel;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final AppCompatEditText etShareContent;

  @NonNull
  public final AppCompatEditText etShareTitle;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivShareLogo;

  @NonNull
  public final ShapeConstraintLayout llShareH5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvTitle;

  public DialogBottomGridBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btCancel, @NonNull ConstraintLayout clImage,
      @NonNull AppCompatEditText etShareContent, @NonNull AppCompatEditText etShareTitle,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivShareLogo,
      @NonNull ShapeConstraintLayout llShareH5, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvEdit, @NonNull AppCompatTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.clImage = clImage;
    this.etShareContent = etShareContent;
    this.etShareTitle = etShareTitle;
    this.ivImage = ivImage;
    this.ivShareLogo = ivShareLogo;
    this.llShareH5 = llShareH5;
    this.recyclerView = recyclerView;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGridBinding bind(@NonNull View rootView) {
    // missingId names the view being searched for at each step, and a null lookup breaks out with
    // that name still set. For example, a layout lacking only et_share_title yields "Missing
    // required view with ID: etShareTitle" after btCancel, clImage and etShareContent were already
    // found.
    String missingId;
    missingId: {
      missingId = "btCancel";
      ShapeTextView btCancel = (ShapeTextView) rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      missingId = "clImage";
      ConstraintLayout clImage = (ConstraintLayout) rootView.findViewById(R.id.cl_image);
      if (clImage == null) {
        break missingId;
      }

      missingId = "etShareContent";
      // The casts assume the XML declares each ID with this exact widget type; a different type
      // throws ClassCastException instead of the NullPointerException below.
      AppCompatEditText etShareContent =
          (AppCompatEditText) rootView.findViewById(R.id.et_share_content);
      if (etShareContent == null) {
        break missingId;
      }

      missingId = "etShareTitle";
      AppCompatEditText etShareTitle =
          (AppCompatEditText) rootView.findViewById(R.id.et_share_title);
      if (etShareTitle == null) {
        break missingId;
      }

      missingId = "ivImage";
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivShareLogo";
      AppCompatImageView ivShareLogo =
          (AppCompatImageView) rootView.findViewById(R.id.iv_share_logo);
      if (ivShareLogo == null) {
        break missingId;
      }

      missingId = "llShareH5";
      ShapeConstraintLayout llShareH5 =
          (ShapeConstraintLayout) rootView.findViewById(R.id.ll_share_h5);
      if (llShareH5 == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvEdit";
      AppCompatTextView tvEdit = (AppCompatTextView) rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // vLine is fetched as a plain View, so any widget type carrying v_line satisfies the check,
      // but the layout still has to contain it or bind throws.
      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ShapeLinearLayout, so binding a view of another class fails here even
      // after every child was found.
      return new DialogBottomGridBinding((ShapeLinearLayout) rootView, btCancel, clImage,
          etShareContent, etShareTitle, ivImage, ivShareLogo, llShareH5, recyclerView, tvEdit,
          tvTitle, vLine);
    }
    // Reached only through a break, since a full set of views returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
