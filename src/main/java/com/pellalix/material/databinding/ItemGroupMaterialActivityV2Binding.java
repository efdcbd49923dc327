/*
 * Binds an item layout whose root must be a FrameLayout to the two TextViews found under tv_name
 * and tv_time. Only bind is offered, so the caller inflates the view and passes its root. bind
 * checks tv_name before tv_time and throws, naming the first missing ID.
 */
package com.pellalix.material.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.material.R;

public final class ItemGroupMaterialActivityV2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public ItemGroupMaterialActivityV2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMaterialActivityV2Binding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_name;
      missingId = "tvName";
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast needs rootView to be a FrameLayout; any other root throws ClassCastException even
      // when both text views exist.
      return new ItemGroupMaterialActivityV2Binding((FrameLayout) rootView, nameText, timeText);
    }
    // For example, a root lacking tv_time gives "Missing required view with ID: tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
