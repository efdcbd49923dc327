/*
 * Binds an already inflated tree with a LinearLayout root and a MarqueeTextView found by
 * tv_activity. bind throws a NullPointerException naming tvActivity when that id is absent. It
 * then casts the root, so a root that is not a LinearLayout raises ClassCastException.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.evdalin.common.view.MarqueeTextView;

public final class CellProductDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView tvActivity;

  public CellProductDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView tvActivity) {
    this.rootView = rootView;
    this.tvActivity = tvActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailActivityBinding bind(@NonNull View rootView) {
    // The result is typed by assignment, so a view with this id but of another class fails with
    // ClassCastException instead of returning null.
    MarqueeTextView tvActivity = rootView.findViewById(R.id.tv_activity);
    if (tvActivity == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvActivity"));
    }

    return new CellProductDetailActivityBinding((LinearLayout) rootView, tvActivity);
  }
}
