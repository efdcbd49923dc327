/*
 * Binds a header layout holding a background image, a logo image, a brand text and an info text.
 * inflate builds the views from the layout resource and delegates to bind. bind finds each child
 * by ID in declaration order and returns a binding, or throws naming the first child it could not
 * find.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellBrandDomainRedHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvInfo;

  public CellBrandDomainRedHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull TextView tvBrand, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvBrand = tvBrand;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainRedHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the inflated root itself. A non-null
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.cell_brand_domain_red_head, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainRedHeadBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Each check breaks out of this labeled block on a null result, skipping the return so control
    // falls through to the throw.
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

      missingId = "tvBrand";
      TextView tvBrand = rootView.findViewById(R.id.tv_brand);
      if (tvBrand == null) {
        break missingId;
      }

      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CellBrandDomainRedHeadBinding((ConstraintLayout) rootView, ivBg, ivLogo, tvBrand,
          tvInfo);
    }
    // Example: with iv_bg and iv_logo present but tv_brand absent, the message is "Missing
    // required view with ID: tvBrand".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
