/*
 * Wraps the address list's empty-state view and keeps a reference to its single text view. bind
 * requires that text view under the given root and a ConstraintLayout root, and throws a
 * NullPointerException naming tvNoAddress when the text view is missing.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

/**
 * 地址列表空状态 ViewBinding 实现
 * 
 * 用于绑定空状态布局 cell_address_list_empty，当没有地址时显示提示信息。
 * 
 * This ViewBinding implementation represents the layout cell_address_list_empty.xml
 * which displays an empty state message when there are no addresses.
 */
public final class CellAddressListEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNoAddress;

  public CellAddressListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNoAddress) {
    this.rootView = rootView;
    this.tvNoAddress = tvNoAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressListEmptyBinding bind(@NonNull View rootView) {
    // Only one view is required, so a direct throw stands in for the labeled-block chain used with
    // larger layouts.
    AppCompatTextView tvNoAddress = rootView.findViewById(R.id.tv_no_address);
    if (tvNoAddress == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvNoAddress"));
    }
    return new CellAddressListEmptyBinding((ConstraintLayout) rootView, tvNoAddress);
  }
}
