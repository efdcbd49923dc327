/*
 * Exposes a RecyclerView that callers assign straight to the public field, since no constructor,
 * bind or inflate exists.
 */
package com.evdalin.common.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 实现了RecyclerView的ViewBinding，方便带有RecyclerView的页面使用ViewBinding快捷开发
 */
public final class RecyclerViewBinding implements ViewBinding {
  /**
   * Null until assigned; getRoot returns it as is.
   */
  @NonNull
  public RecyclerView rootView;

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }
}
