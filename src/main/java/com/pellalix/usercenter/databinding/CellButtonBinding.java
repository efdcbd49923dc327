package com.pellalix.usercenter.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 按钮项 ViewBinding 实现
 * 
 * This ViewBinding implementation exposes a LinearLayout root view.
 */
public final class CellButtonBinding implements ViewBinding {
  /**
   * Unlike the other bindings, this field is mutable and has no constructor or bind method; it
   * stays null until it is assigned, even though it is marked NonNull.
   */
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
