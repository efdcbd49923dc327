/*
 * Wraps a text view root and the features text view found under it by ID; bind either returns both
 * or throws when tv_features is absent.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemActivityDetailsFeaturesBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvFeatures;

  public ItemActivityDetailsFeaturesBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvFeatures) {
    this.rootView = rootView;
    this.tvFeatures = tvFeatures;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsFeaturesBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "tvFeatures";
      AppCompatTextView tvFeatures = rootView.findViewById(R.id.tv_features);
      if (tvFeatures == null) {
        break missingId;
      }

      // Casting the root means bind also fails, with ClassCastException, when handed a view that
      // is not an AppCompatTextView.
      return new ItemActivityDetailsFeaturesBinding((AppCompatTextView) rootView, tvFeatures);
    }
    // For example, a root lacking tv_features yields "Missing required view with ID: tvFeatures".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
