/*
 * Binds a LinearLayout root to a ShapeTextView and a RecyclerView, named btCancel and
 * recyclerView, so callers can use them as fields. bind finds both by resource id, fails on the
 * first one absent, and otherwise returns a binding whose getRoot is that root.
 */
package com.pellalix.share.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.share.R;

public final class ViewShareBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btCancel;

  @NonNull
  public final RecyclerView recyclerView;

  public ViewShareBottomBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btCancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btCancel, then recyclerView; the root must be a LinearLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static ViewShareBottomBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // A null lookup breaks out of this block, skipping the return so the throw reports the name
    // set just before it.
    missingId: {
      missingName = "btCancel";
      ShapeTextView btCancel = rootView.findViewById(R.id.bt_cancel);
      if (btCancel == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewShareBottomBinding((LinearLayout) rootView, btCancel, recyclerView);
    }
    // Example: with recycler_view absent, btCancel is found, missingName is "recyclerView", and
    // that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
