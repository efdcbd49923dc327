/*
 * Wraps an inflated address-list row and keeps references to its six text views, so callers can
 * fill the row without searching for them again. inflate builds the row from
 * R.layout.cell_address_list and hands it to bind. bind checks seven child views in a fixed order
 * and either returns a binding or throws a NullPointerException naming the first missing view.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

/**
 * 地址列表项 ViewBinding 实现
 * 
 * 用于绑定地址项 cell_address_list 布局，包含地址信息和操作按钮。
 * 
 * This ViewBinding implementation represents the layout cell_address_list.xml
 * which displays address information and action buttons.
 */
public final class CellAddressListBinding implements ViewBinding {
  /**
   * The same view bind searched and cast; getRoot returns this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvMobile;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Stores the given references unchanged; bind, the usual caller, passes only views it has
   * already found non-null.
   */
  public CellAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvDefault,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvMobile, @NonNull AppCompatTextView tvNickname,
      @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvMobile = tvMobile;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself instead of parent, so bind always searches
    // the row; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.cell_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressListBinding bind(@NonNull View rootView) {
    // Name of the view checked last; reported when that view is missing.
    String missingView;
    // A null lookup breaks out of this block, skipping the return below and reaching the throw;
    // the block returns only when all seven views exist.
    missingId: {
      missingView = "tvAddress";
      AppCompatTextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingView = "tvDefault";
      AppCompatTextView tvDefault = rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
        break missingId;
      }

      missingView = "tvDelete";
      AppCompatTextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingView = "tvEdit";
      AppCompatTextView tvEdit = rootView.findViewById(R.id.tv_edit);
      if (tvEdit == null) {
        break missingId;
      }

      missingView = "tvMobile";
      AppCompatTextView tvMobile = rootView.findViewById(R.id.tv_mobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingView = "tvNickname";
      AppCompatTextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingView = "vDividingLine";
      View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
      if (vDividingLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new CellAddressListBinding((ConstraintLayout) rootView, tvAddress, tvDefault,
          tvDelete, tvEdit, tvMobile, tvNickname, vDividingLine);
    }
    // Reached only through a break; checks stop at the first null, so a row missing both tv_edit
    // and tv_mobile reports tvEdit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
