/*
 * Binds an inflated ConstraintLayout cell to its Banner carousel and an image view. inflate
 * creates the tree and defers to bind, which finds both children by id, banner first, and returns
 * the holder or throws with the missing name.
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

public final class CellHomeBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView bannerBg;

  public CellHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull AppCompatImageView bannerBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBg = bannerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is then added as the parent's last
    // child, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBannerBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      missingId = "bannerBg";
      AppCompatImageView bannerBg = rootView.findViewById(R.id.banner_bg);
      if (bannerBg == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new CellHomeBannerBinding((ConstraintLayout) rootView, banner, bannerBg);
    }
    // If both children are absent the message names banner, since that lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
