/*
 * Binds a FrameLayout root and its tag RecyclerView to typed fields; bind requires
 * tag_recycler_view to be present and throws, naming it, when it is not.
 */
package com.pellalix.nicommon.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nicommon.R;

public final class CommonServicetagViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  public CommonServicetagViewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonServicetagViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception naming it.
    String missingId;
    missingId: {
      missingId = "tagRecyclerView";
      RecyclerView tagRecyclerView = rootView.findViewById(R.id.tag_recycler_view);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // rather than NullPointerException.
      return new CommonServicetagViewBinding((FrameLayout) rootView, tagRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
