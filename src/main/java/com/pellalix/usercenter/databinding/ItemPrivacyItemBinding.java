/*
 * Connects the privacy item layout to typed fields for its switch image and its title, description
 * and status texts. inflate builds the view tree from item_privacy_item without attaching it,
 * optionally adds it to the parent, then passes the root to bind. bind finds each required child
 * by ID in a fixed order and throws a NullPointerException naming the first one missing, or else
 * builds the binding from the found views.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

public final class ItemPrivacyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatImageView switchMaterial;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView title;

  public ItemPrivacyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView switchMaterial, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.switchMaterial = switchMaterial;
    this.statusText = statusText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item's own root rather than the parent,
    // which is the view bind expects; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_privacy_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivacyItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Reported names use the ID-derived form, such as tvDesc, not the field names; the
      // constructor takes switchMaterial before desc, matching this lookup order.
      AppCompatImageView switchMaterial = rootView.findViewById(R.id.switch_material);
      if (switchMaterial == null) {
        missingId = "switchMaterial";
        break missingId;
      }

      AppCompatTextView desc = rootView.findViewById(R.id.tv_desc);
      if (desc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      AppCompatTextView statusText = rootView.findViewById(R.id.tv_status_text);
      if (statusText == null) {
        missingId = "tvStatusText";
        break missingId;
      }

      AppCompatTextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout for this cast to succeed.
      return new ItemPrivacyItemBinding((ConstraintLayout) rootView, switchMaterial, desc,
          statusText, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
