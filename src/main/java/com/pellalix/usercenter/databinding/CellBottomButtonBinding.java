/*
 * Wraps a bottom-button row holding a single button. bind finds that button under the given root,
 * throws a NullPointerException naming btBottom if it is absent, and casts the root to
 * FrameLayout, so the root must be one.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

/**
 * 底部按钮项 ViewBinding 实现
 * 
 * 用于绑定底部按钮布局 cell_bottom_button，展示底部操作按钮。
 * 
 * This ViewBinding implementation represents the layout cell_bottom_button.xml
 * which displays the bottom action button.
 */
public final class CellBottomButtonBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SuperButton btBottom;

  public CellBottomButtonBinding(@NonNull FrameLayout rootView, @NonNull SuperButton btBottom) {
    this.rootView = rootView;
    this.btBottom = btBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBottomButtonBinding bind(@NonNull View rootView) {
    // There is no inflate method, so callers inflate the layout themselves and pass its root here.
    SuperButton btBottom = rootView.findViewById(R.id.bt_bottom);
    if (btBottom == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("btBottom"));
    }
    return new CellBottomButtonBinding((FrameLayout) rootView, btBottom);
  }
}
