/*
 * Gives typed access to a ConstraintLayout row and its two text children, tvLeft and tvRight, so
 * callers read them as final fields instead of looking them up again. bind is the single entry
 * point shown: it searches the given root for both children and builds the object only when every
 * lookup succeeds.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class ItemMakeSureItemChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  public ItemMakeSureItemChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants. If tv_left is found but tv_right is not,
   * the thrown message ends in tvRight.
   */
  @NonNull
  public static ItemMakeSureItemChildBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "tvLeft";
      AppCompatTextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break lookup;
      }

      missingId = "tvRight";
      AppCompatTextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break lookup;
      }

      return new ItemMakeSureItemChildBinding((ConstraintLayout) rootView, tvLeft, tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
