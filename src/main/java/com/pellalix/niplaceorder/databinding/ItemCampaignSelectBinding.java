/*
 * Binds the views of one campaign select item, whose root is a ShapeRelativeLayout, to typed
 * fields; only bind is provided, so the item view must already exist.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeRelativeLayout;
import com.pellalix.niplaceorder.R;

public final class ItemCampaignSelectBinding implements ViewBinding {
  @NonNull
  public final ShapeRelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  public ItemCampaignSelectBinding(@NonNull ShapeRelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ShapeRelativeLayout rootLayout,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignSelectBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its name for the error message.
    String missingId;
    missingId: {
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      // findViewById also tests the view it is called on, so this may return the root itself if
      // the root carries the id root_view.
      ShapeRelativeLayout rootLayout = rootView.findViewById(R.id.root_view);
      if (rootLayout == null) {
        // Reported as rootView, the id's own name, even though the local variable is rootLayout.
        missingId = "rootView";
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Casting to ShapeRelativeLayout throws ClassCastException if the root is another type.
      return new ItemCampaignSelectBinding((ShapeRelativeLayout) rootView, ivSelect, rootLayout,
          tvTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
