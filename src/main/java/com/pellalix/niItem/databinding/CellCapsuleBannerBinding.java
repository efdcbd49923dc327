/*
 * Binds a layout whose constraint root holds a banner and a theme background image. inflate
 * creates the tree from its layout resource and hands it to bind. bind finds the banner and then
 * the image by ID. It returns both in one binding, or throws naming the first one it could not
 * find.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class CellCapsuleBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView ivThemeBg;

  public CellCapsuleBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView ivThemeBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivThemeBg = ivThemeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCapsuleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the new view itself, not the parent, is returned. The
    // parent, if given, still sets its layout params.
    View root = inflater.inflate(R.layout.cell_capsule_banner, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCapsuleBannerBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // The banner is looked up before the image, so a layout missing both reports banner.
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "ivThemeBg";
      AppCompatImageView ivThemeBg = rootView.findViewById(R.id.iv_theme_bg);
      if (ivThemeBg == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CellCapsuleBannerBinding((ConstraintLayout) rootView, banner, ivThemeBg);
    }
    // Example: banner found but iv_theme_bg absent gives "Missing required view with ID:
    // ivThemeBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
