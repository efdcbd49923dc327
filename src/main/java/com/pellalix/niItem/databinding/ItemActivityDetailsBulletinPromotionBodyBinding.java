/*
 * Wraps a single AppCompatTextView root together with a tvBody reference found by ID under it.
 * inflate creates the view from its layout resource, attaches it only when asked, and passes it to
 * bind, which checks for tv_body before building the holder.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemActivityDetailsBulletinPromotionBodyBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvBody;

  public ItemActivityDetailsBulletinPromotionBodyBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvBody) {
    this.rootView = rootView;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityDetailsBulletinPromotionBodyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself rather than the parent, which
    // is what bind needs to cast to AppCompatTextView.
    View root = inflater.inflate(R.layout.item_activity_details_bulletin_promotion_body, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityDetailsBulletinPromotionBodyBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String missingId;
    missingId: {
      missingId = "tvBody";
      AppCompatTextView tvBody = rootView.findViewById(R.id.tv_body);
      if (tvBody == null) {
        break missingId;
      }

      return new ItemActivityDetailsBulletinPromotionBodyBinding((AppCompatTextView) rootView, tvBody);
    }
    // Reached only when tv_body is absent; the message then ends in tvBody.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
