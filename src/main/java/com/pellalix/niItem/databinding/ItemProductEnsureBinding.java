/*
 * Binds a ConstraintLayout row with an image and two text views for a name and content. bind
 * checks iv_dian, tv_content and tv_name in that order and throws naming the first absent view.
 * The constructor keeps the root and both text views, while the image is only checked for
 * presence.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemProductEnsureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * ivDian is typed as ImageView, so a subclass such as AppCompatImageView in the layout still
   * binds. A view of an unrelated class under that ID fails the assignment in bind with
   * ClassCastException.
   */
  public ItemProductEnsureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDian,
      @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductEnsureBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "ivDian";
      ImageView ivDian = rootView.findViewById(R.id.iv_dian);
      if (ivDian == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type surfaces only after all
      // three lookups pass.
      return new ItemProductEnsureBinding((ConstraintLayout) rootView, ivDian, tvContent, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
