/*
 * Binds the activity_performance layout, whose root must be a ListView, to a holder with one typed
 * child field. The parameterless inflate delegates with no parent, the other inflate creates the
 * view tree, and both end in bind. bind either returns a holder with every field set or throws
 * naming the absent field.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class ActivityPerformanceBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView activityPerformance;

  public ActivityPerformanceBinding(@NonNull ListView rootView,
      @NonNull ListView activityPerformance) {
    this.rootView = rootView;
    this.activityPerformance = activityPerformance;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the view is added only once, below. When
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "activityPerformance";
      // A null result here means the given tree lacks that ID. Control then leaves the labelled
      // block instead of building a partial binding.
      ListView activityPerformance = rootView.findViewById(R.id.activity_performance);
      if (activityPerformance == null) {
        break missingId;
      }

      // rootView is cast without a check, so a non-ListView root fails with ClassCastException,
      // not the NullPointerException below.
      return new ActivityPerformanceBinding((ListView) rootView, activityPerformance);
    }
    // The message carries the field name set just before the failed lookup, e.g. "Missing required
    // view with ID: activityPerformance".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
