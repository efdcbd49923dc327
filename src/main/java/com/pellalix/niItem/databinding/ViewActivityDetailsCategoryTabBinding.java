/*
 * Binds a tab layout whose root is a RelativeLayout. bind finds the indicator and tab name views
 * under the given root and throws NullPointerException naming the first absent one. Otherwise it
 * wraps the root and both views in public final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ViewActivityDetailsCategoryTabBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View indicator;

  @NonNull
  public final ShapeTextView tabName;

  public ViewActivityDetailsCategoryTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View indicator, @NonNull ShapeTextView tabName) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityDetailsCategoryTabBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "indicator";
      // Kept as a plain View, so a view of any class with this id is accepted.
      View indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "tabName";
      // Assigning to ShapeTextView casts the result, so a view of another class under this id
      // throws ClassCastException rather than the missing-view error.
      ShapeTextView tabName = rootView.findViewById(R.id.tab_name);
      if (tabName == null) {
        break missingId;
      }

      return new ViewActivityDetailsCategoryTabBinding((RelativeLayout) rootView, indicator,
          tabName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
