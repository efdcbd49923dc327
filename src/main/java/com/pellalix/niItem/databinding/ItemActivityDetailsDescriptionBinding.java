/*
 * Holds a LinearLayout row with a start and an end text view. bind looks up tv_end and then
 * tv_start, throwing with the missing one's name, and wraps both with the cast root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemActivityDetailsDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  public ItemActivityDetailsDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // tv_end is checked before tv_start, so if both are absent the message names tvEnd.
      missingId = "tvEnd";
      AppCompatTextView tvEnd = rootView.findViewById(R.id.tv_end);
      if (tvEnd == null) {
        break missingId;
      }

      missingId = "tvStart";
      AppCompatTextView tvStart = rootView.findViewById(R.id.tv_start);
      if (tvStart == null) {
        break missingId;
      }

      // The constructor takes tvEnd before tvStart, matching the lookup order; swapping these
      // arguments would still compile since both are the same type.
      return new ItemActivityDetailsDescriptionBinding((LinearLayout) rootView, tvEnd, tvStart);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
