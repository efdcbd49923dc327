/*
 * Binds one item_account_cancellation_reason row: a LinearLayout root with an AppCompatImageView
 * and an AppCompatTextView. inflate creates the row and delegates to bind, which finds both
 * children by ID and builds the binding, or throws naming the missing one.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

public final class ItemAccountCancellationReasonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvReason;

  public ItemAccountCancellationReasonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvReason) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row parent-based layout params while
    // returning the row root itself for bind.
    View view = inflater.inflate(R.layout.item_account_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemAccountCancellationReasonBinding bind(@NonNull View rootView) {
    String missingId;
    // ivSelect is checked before tvReason, so when both IDs are absent the exception reports
    // "ivSelect".
    missingId: {
      missingId = "ivSelect";
      AppCompatImageView ivSelect = (AppCompatImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvReason";
      AppCompatTextView tvReason = (AppCompatTextView) rootView.findViewById(R.id.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      // The root cast requires the row layout's top view to be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ItemAccountCancellationReasonBinding((LinearLayout) rootView, ivSelect, tvReason);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
