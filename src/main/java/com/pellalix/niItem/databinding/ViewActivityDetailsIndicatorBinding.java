/*
 * Binds a progress indicator layout rooted at a FrameLayout. bind looks up a go-to-top image, two
 * text views and a ShapeLinearLayout under the given root in a fixed order. It throws
 * NullPointerException naming the first one it cannot find. Otherwise it casts the root and passes
 * all four views to the constructor, which stores them in public final fields for callers to read.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.pellalix.niitem.R;

public final class ViewActivityDetailsIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnGoTop;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final ShapeLinearLayout viewProgress;

  /**
   * Stores its arguments as given; two parameters are TextView, so swapping tvProgress and tvSum
   * compiles but exchanges the views.
   */
  public ViewActivityDetailsIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnGoTop, @NonNull TextView tvProgress, @NonNull TextView tvSum,
      @NonNull ShapeLinearLayout viewProgress) {
    this.rootView = rootView;
    this.btnGoTop = btnGoTop;
    this.tvProgress = tvProgress;
    this.tvSum = tvSum;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With tv_sum absent, the search passes btn_go_top and tv_progress, stops at tv_sum, and throws
   * with a message ending in tvSum; view_progress is never searched.
   */
  @NonNull
  public static ViewActivityDetailsIndicatorBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "btnGoTop";
      ImageView btnGoTop = rootView.findViewById(R.id.btn_go_top);
      if (btnGoTop == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvSum";
      TextView tvSum = rootView.findViewById(R.id.tv_sum);
      if (tvSum == null) {
        break missingId;
      }

      missingId = "viewProgress";
      ShapeLinearLayout viewProgress = rootView.findViewById(R.id.view_progress);
      if (viewProgress == null) {
        break missingId;
      }

      // Casting throws ClassCastException unless the root is a FrameLayout.
      return new ViewActivityDetailsIndicatorBinding((FrameLayout) rootView, btnGoTop, tvProgress,
          tvSum, viewProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
