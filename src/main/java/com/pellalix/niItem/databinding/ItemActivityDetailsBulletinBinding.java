/*
 * Holds the views of a ConstraintLayout bulletin row: an inner container, an arrow image, a list,
 * and text views for body, ending, tag and title. bind looks up each child by ID in a fixed order
 * and either builds the holder with all seven or throws naming the first absent one.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemActivityDetailsBulletinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBulletin;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvEnding;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemActivityDetailsBulletinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBulletin, @NonNull AppCompatImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvEnding, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBulletin = clBulletin;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.tvBody = tvBody;
    this.tvEnding = tvEnding;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated view whose class must be ConstraintLayout, since the cast at the end
   * otherwise throws ClassCastException.
   */
  @NonNull
  public static ItemActivityDetailsBulletinBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // Each step first records the name it is about to check, so a break reports that name.
      // Example: if cl_bulletin, iv_arrow and recycler_view exist but tv_body does not, the search
      // stops at the fourth step and the message ends in tvBody; tvEnding, tvTag and tvTitle are
      // never searched.
      missingId = "clBulletin";
      ConstraintLayout clBulletin = rootView.findViewById(R.id.cl_bulletin);
      if (clBulletin == null) {
        break missingId;
      }

      missingId = "ivArrow";
      AppCompatImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvBody";
      AppCompatTextView tvBody = rootView.findViewById(R.id.tv_body);
      if (tvBody == null) {
        break missingId;
      }

      missingId = "tvEnding";
      AppCompatTextView tvEnding = rootView.findViewById(R.id.tv_ending);
      if (tvEnding == null) {
        break missingId;
      }

      missingId = "tvTag";
      AppCompatTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the holder is non-null.
      return new ItemActivityDetailsBulletinBinding((ConstraintLayout) rootView, clBulletin, ivArrow,
          recyclerView, tvBody, tvEnding, tvTag, tvTitle);
    }
    // missingId holds the camelCase field name of the view that was not found, not its resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
