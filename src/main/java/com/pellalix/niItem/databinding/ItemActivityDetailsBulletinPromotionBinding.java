/*
 * Holds the views of a promotional bulletin row whose root is a ConstraintLayout: a Banner, an
 * inner container, an arrow image and three text views. bind finds the six children by ID, banner
 * first, and either returns a holder referencing them all or throws with the name of the first one
 * it could not find.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class ItemActivityDetailsBulletinPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clBulletin;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvBody;

  @NonNull
  public final AppCompatTextView tvEnding;

  @NonNull
  public final AppCompatTextView tvTag;

  public ItemActivityDetailsBulletinPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull ConstraintLayout clBulletin,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvBody,
      @NonNull AppCompatTextView tvEnding, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.banner = banner;
    this.clBulletin = clBulletin;
    this.ivArrow = ivArrow;
    this.tvBody = tvBody;
    this.tvEnding = tvEnding;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsBulletinPromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      // The order here sets which name is reported: with both banner and tv_tag absent, the break
      // happens at banner and the message names banner alone.
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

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

      // The root is cast rather than searched, so a root that is not a ConstraintLayout fails with
      // ClassCastException even after all six lookups succeeded.
      return new ItemActivityDetailsBulletinPromotionBinding((ConstraintLayout) rootView, banner,
          clBulletin, ivArrow, tvBody, tvEnding, tvTag);
    }
    // Thrown as NullPointerException rather than returning null, so callers never get a holder
    // with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
