/*
 * Wraps a container row holding one RecyclerView. inflate creates the row from
 * R.layout.cell_common_preference_item without attaching it, adds it to parent only when asked,
 * then calls bind. bind requires the rv_list view and a LinearLayout root, and throws a
 * NullPointerException naming rvList when the list is missing.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

/**
 * 通用偏好设置项 ViewBinding 实现
 * 
 * 用于绑定通用偏好设置项布局 cell_common_preference_item，包含一个列表。
 * 
 * This ViewBinding implementation represents the layout cell_common_preference_item.xml
 * which holds a RecyclerView list.
 */
public final class CellCommonPreferenceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public CellCommonPreferenceItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonPreferenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row rather than parent, which is the view bind has to
    // search.
    View root = inflater.inflate(R.layout.cell_common_preference_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonPreferenceItemBinding bind(@NonNull View rootView) {
    RecyclerView rvList = rootView.findViewById(R.id.rv_list);
    if (rvList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("rvList"));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new CellCommonPreferenceItemBinding((LinearLayout) rootView, rvList);
  }
}
