/*
 * Binds R.layout.fragment_home_webview, a FrameLayout root holding a container_web FrameLayout and
 * a SmartRefreshLayout. inflate builds the tree and bind looks up both children in order. bind
 * throws with the name of the first absent child, or else stores both as public final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeWebviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerWeb;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  public FragmentHomeWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerWeb, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.containerWeb = containerWeb;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; requesting attachment with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWebviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // With only two lookups, the message names containerWeb whenever container_web is absent,
    // whatever the state of smart_refresh. It names smartRefresh only after containerWeb was
    // found.
    missingView: {
      missingId = "containerWeb";
      FrameLayout containerWeb = rootView.findViewById(R.id.container_web);
      if (containerWeb == null) {
        break missingView;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingView;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentHomeWebviewBinding((FrameLayout) rootView, containerWeb, smartRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
