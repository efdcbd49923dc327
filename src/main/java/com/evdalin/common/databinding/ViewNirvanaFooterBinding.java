/*
 * Exposes a footer view that callers assign straight to the public field, since no constructor,
 * bind or inflate exists.
 */
package com.evdalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 实现了NirvanaFooter的ViewBinding，方便带有NirvanaFooter的页面使用ViewBinding快捷开发
 */
public final class ViewNirvanaFooterBinding implements ViewBinding {
  /**
   * Null until assigned; getRoot returns it as is.
   */
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
