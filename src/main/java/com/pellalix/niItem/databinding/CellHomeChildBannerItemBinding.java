/*
 * Wraps the views of one included banner item, found under the root passed to bind;
 * CellHomeChildBannerBinding calls bind once for each of its three item views. bind checks nine
 * child ids in a fixed order and throws NullPointerException naming the first absent one;
 * otherwise it builds the binding. Some fields carry shorter names than their ids, e.g. background
 * holds the view with id iv_background.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellHomeChildBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView background;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final View vBottom;

  /**
   * Maps lookup results to fields under new names: ivBackground to background, ivBrandLogo to
   * brandLogo, ivItem to itemImage and tvTag to tagText, while vBottom keeps its name.
   */
  public CellHomeChildBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBanner, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineTop, @NonNull ImageFilterView ivBackground,
      @NonNull AppCompatImageView ivBrandLogo, @NonNull AppCompatImageView ivItem,
      @NonNull AppCompatTextView tvTag, @NonNull View vBottom, @NonNull View vTop) {
    this.rootView = rootView;
    this.background = ivBackground;
    this.brandLogo = ivBrandLogo;
    this.itemImage = ivItem;
    this.tagText = tvTag;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate counterpart here, so the item view must already exist; each lookup
   * searches rootView and its descendants by id.
   */
  @NonNull
  public static CellHomeChildBannerItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The id cl_banner also appears in the parent banner layout, but this lookup searches only
      // this item's subtree.
      ConstraintLayout clBanner = rootView.findViewById(R.id.cl_banner);
      if (clBanner == null) {
        missingId = "clBanner";
        break missingId;
      }

      Guideline guideLineBottom = rootView.findViewById(R.id.guide_line_bottom);
      if (guideLineBottom == null) {
        missingId = "guideLineBottom";
        break missingId;
      }

      Guideline guideLineTop = rootView.findViewById(R.id.guide_line_top);
      if (guideLineTop == null) {
        missingId = "guideLineTop";
        break missingId;
      }

      ImageFilterView ivBackground = rootView.findViewById(R.id.iv_background);
      if (ivBackground == null) {
        missingId = "ivBackground";
        break missingId;
      }

      AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (ivBrandLogo == null) {
        missingId = "ivBrandLogo";
        break missingId;
      }

      AppCompatImageView ivItem = rootView.findViewById(R.id.iv_item);
      if (ivItem == null) {
        missingId = "ivItem";
        break missingId;
      }

      AppCompatTextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        missingId = "tvTag";
        break missingId;
      }

      View vBottom = rootView.findViewById(R.id.v_bottom);
      if (vBottom == null) {
        missingId = "vBottom";
        break missingId;
      }

      View vTop = rootView.findViewById(R.id.v_top);
      if (vTop == null) {
        missingId = "vTop";
        break missingId;
      }

      // Requires the item layout's root to be a ConstraintLayout, otherwise the cast fails.
      return new CellHomeChildBannerItemBinding((ConstraintLayout) rootView, clBanner,
          guideLineBottom, guideLineTop, ivBackground, ivBrandLogo, ivItem, tvTag, vBottom, vTop);
    }
    // Reached only through a break; e.g. a missing tv_tag yields "Missing required view with ID:
    // tvTag".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
