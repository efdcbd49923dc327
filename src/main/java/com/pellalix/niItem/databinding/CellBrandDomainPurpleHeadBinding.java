/*
 * Binds a header layout made of a background image, a logo image, an info text and a title text.
 * inflate produces the view tree from its layout resource and always finishes through bind. bind
 * resolves the four children by ID in a fixed order and returns them in one binding. If any child
 * is absent, it throws a NullPointerException that names the first one missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellBrandDomainPurpleHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CellBrandDomainPurpleHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull TextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainPurpleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the inflated view, not the parent, is what
    // bind receives. The optional parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.cell_brand_domain_purple_head, parent, false);
    // Requires a non-null parent whenever attachToParent is true. Otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainPurpleHeadBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The four lookups run ivBg, ivLogo, tvInfo, tvTitle. The first null breaks to the throw, and
    // later lookups are not attempted.
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout's root is a ConstraintLayout. Any other root type raises
      // ClassCastException here.
      return new CellBrandDomainPurpleHeadBinding((ConstraintLayout) rootView, ivBg, ivLogo, tvInfo,
          tvTitle);
    }
    // Example: if only tv_info is absent, missingId holds tvInfo when the break happens, so that
    // camel-case name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
