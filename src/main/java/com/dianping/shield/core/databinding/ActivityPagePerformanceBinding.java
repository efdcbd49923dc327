/*
 * Wraps the activity_page_performance layout in a typed holder whose root must be a ListView.
 * Callers either inflate the layout through one of the two inflate methods or pass an existing
 * root to bind. Both inflate paths end in bind, which looks up the single child by ID. The caller
 * gets either a complete binding or an exception, never a half-filled one.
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

public final class ActivityPagePerformanceBinding implements ViewBinding {
  @NonNull
  public final ListView rootView;

  @NonNull
  public final ListView activityPagePerformance;

  public ActivityPagePerformanceBinding(@NonNull ListView rootView,
      @NonNull ListView activityPagePerformance) {
    this.rootView = rootView;
    this.activityPagePerformance = activityPagePerformance;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPagePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPagePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent only supplies layout params here, and the next
    // step does the attaching. A true flag therefore needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_page_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPagePerformanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "activityPagePerformance";
      // findViewById also tests the view it is called on. If the ListView root carried this ID,
      // the field and rootView would be the same object.
      ListView activityPagePerformance = rootView.findViewById(R.id.activity_page_performance);
      if (activityPagePerformance == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ListView.
      return new ActivityPagePerformanceBinding((ListView) rootView, activityPagePerformance);
    }
    // Reached only through break, e.g. "Missing required view with ID: activityPagePerformance".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
