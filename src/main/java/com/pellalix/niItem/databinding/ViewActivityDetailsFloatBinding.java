/*
 * Binds a floating-button layout rooted at a FrameLayout. bind looks up two button containers and
 * a count text view under the given root and throws NullPointerException naming the first id it
 * cannot find. Otherwise it casts the root and builds the binding. The constructor copies the
 * views into public final fields that callers read.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ViewActivityDetailsFloatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnCart;

  @NonNull
  public final FrameLayout btnHome;

  @NonNull
  public final ShapeTextView tvCartCount;

  public ViewActivityDetailsFloatBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnCart, @NonNull FrameLayout btnHome,
      @NonNull ShapeTextView tvCartCount) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnHome = btnHome;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Search order is btn_cart, btn_home, tv_cart_count; if only btn_home is absent, the message
   * ends with btnHome and tv_cart_count is never searched.
   */
  @NonNull
  public static ViewActivityDetailsFloatBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "btnCart";
      FrameLayout btnCart = rootView.findViewById(R.id.btn_cart);
      if (btnCart == null) {
        break missingId;
      }

      missingId = "btnHome";
      FrameLayout btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        break missingId;
      }

      missingId = "tvCartCount";
      ShapeTextView tvCartCount = rootView.findViewById(R.id.tv_cart_count);
      if (tvCartCount == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ViewActivityDetailsFloatBinding((FrameLayout) rootView, btnCart, btnHome,
          tvCartCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
