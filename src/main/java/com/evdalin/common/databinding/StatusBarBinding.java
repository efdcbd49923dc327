/*
 * Wraps a view that is, or contains, the R.id.status_bar view; bind checks that the view is there
 * and keeps only the root.
 */
package com.evdalin.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdalin.common.R;

/**
 * 实现了StatusBarView 的ViewBinding，方便带有虚拟StatusBar的页面使用ViewBinding快捷开发
 */
public final class StatusBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public StatusBarBinding(@NonNull View rootView, @NonNull View statusBar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // findViewById also matches the view it is called on, so passing the status bar view itself
    // succeeds, as CommonToolbarBinding does.
    View statusBar = rootView.findViewById(R.id.status_bar);
    if (statusBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("statusBar"));
    }
    return new StatusBarBinding(rootView, statusBar);
  }
}
