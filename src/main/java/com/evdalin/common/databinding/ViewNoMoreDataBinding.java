/*
 * Binds the view_no_more_data layout, whose root is a FrameLayout with no child lookups, so bind
 * only checks and casts the root.
 */
package com.evdalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdalin.common.R;

public final class ViewNoMoreDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ViewNoMoreDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only lends layout params. addView attaches the view when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMoreDataBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException with the message
    // "rootView". A non-FrameLayout root instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNoMoreDataBinding((FrameLayout) rootView);
  }
}
