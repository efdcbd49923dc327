/*
 * Binds the page_performance_item layout, whose LinearLayout root is the only exposed view. Both
 * inflate methods funnel into bind, which checks and casts the root without any child lookup.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class PagePerformanceItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PagePerformanceItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagePerformanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePerformanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view joins the parent only through the explicit addView.
    // That call needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.page_performance_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagePerformanceItemBinding bind(@NonNull View rootView) {
    // Without a findViewById call, this check is what turns a null root into an exception. A plain
    // cast of null would otherwise succeed and store null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than LinearLayout throws ClassCastException at this cast.
    return new PagePerformanceItemBinding((LinearLayout) rootView);
  }
}
