/*
 * Binds a scanner fragment layout whose FrameLayout root holds a ZBarView. inflate creates the
 * layout without attaching it, adds it to the parent on request and calls bind, which throws,
 * naming zbarView, if that id is absent.
 */
package com.pellalix.nicommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.pellalix.nicommon.R;

public final class FragmentZxingScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ZBarView zbarView;

  public FragmentZxingScannerBinding(@NonNull FrameLayout rootView, @NonNull ZBarView zbarView) {
    this.rootView = rootView;
    this.zbarView = zbarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentZxingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_zxing_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZxingScannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming it.
    String missingId;
    missingId: {
      missingId = "zbarView";
      ZBarView zbarView = rootView.findViewById(R.id.zbar_view);
      if (zbarView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of a different type throws ClassCastException.
      return new FragmentZxingScannerBinding((FrameLayout) rootView, zbarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
