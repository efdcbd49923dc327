/*
 * Binds the main venue row under a ConstraintLayout root: brand logo and tag images, a
 * RecyclerView for tags, name, time and long-ago text views, and an expand ShapeTextView. bind
 * walks eleven IDs in order, from fl_brand_logo to tv_long_ago, and stops at the first one missing
 * with a NullPointerException that names it. The constructor runs only after every lookup
 * succeeds, so a returned binding has every field set.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ItemBrandWallMainVenueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBrandDay;

  /**
   * The typed lookup assigns the found view to ImageFilterView, so a view of another type at
   * iv_brand_logo throws ClassCastException during bind.
   */
  @NonNull
  public final ImageFilterView ivBrandLogo;

  @NonNull
  public final AppCompatImageView ivBrandTag;

  @NonNull
  public final AppCompatImageView ivLogoTag;

  @NonNull
  public final AppCompatImageView ivShelvesTag;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvBrandTime;

  /**
   * Typed as ShapeTextView, unlike the other text fields, which are AppCompatTextView.
   */
  @NonNull
  public final ShapeTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvLongAgo;

  /**
   * Assigns references only; it does no lookups or type checks of its own.
   */
  public ItemBrandWallMainVenueBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBrandLogo, @NonNull AppCompatImageView ivBrandDay,
      @NonNull ImageFilterView ivBrandLogo, @NonNull AppCompatImageView ivBrandTag,
      @NonNull AppCompatImageView ivLogoTag, @NonNull AppCompatImageView ivShelvesTag,
      @NonNull RecyclerView recyclerViewTag, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvBrandTime, @NonNull ShapeTextView tvExpand,
      @NonNull AppCompatTextView tvLongAgo) {
    this.rootView = rootView;
    this.ivBrandDay = ivBrandDay;
    this.ivBrandLogo = ivBrandLogo;
    this.ivBrandTag = ivBrandTag;
    this.ivLogoTag = ivLogoTag;
    this.ivShelvesTag = ivShelvesTag;
    this.recyclerViewTag = recyclerViewTag;
    this.tvBrandName = tvBrandName;
    this.tvBrandTime = tvBrandTime;
    this.tvExpand = tvExpand;
    this.tvLongAgo = tvLongAgo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * fl_brand_logo is checked first, so a layout lacking it throws with flBrandLogo before any
   * image or text is looked up.
   */
  @NonNull
  public static ItemBrandWallMainVenueBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_brand_logo;
      missingId = "flBrandLogo";
      FrameLayout flBrandLogo = rootView.findViewById(id);
      if (flBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_brand_day;
      missingId = "ivBrandDay";
      AppCompatImageView ivBrandDay = rootView.findViewById(id);
      if (ivBrandDay == null) {
        break missingId;
      }

      id = R.id.iv_brand_logo;
      missingId = "ivBrandLogo";
      ImageFilterView ivBrandLogo = rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_brand_tag;
      missingId = "ivBrandTag";
      AppCompatImageView ivBrandTag = rootView.findViewById(id);
      if (ivBrandTag == null) {
        break missingId;
      }

      id = R.id.iv_logo_tag;
      missingId = "ivLogoTag";
      AppCompatImageView ivLogoTag = rootView.findViewById(id);
      if (ivLogoTag == null) {
        break missingId;
      }

      id = R.id.iv_shelves_tag;
      missingId = "ivShelvesTag";
      AppCompatImageView ivShelvesTag = rootView.findViewById(id);
      if (ivShelvesTag == null) {
        break missingId;
      }

      // This ID matches the branch venue binding's, but the lookup is confined to this row's root.
      id = R.id.recycler_view_tag;
      missingId = "recyclerViewTag";
      RecyclerView recyclerViewTag = rootView.findViewById(id);
      if (recyclerViewTag == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_time;
      missingId = "tvBrandTime";
      AppCompatTextView tvBrandTime = rootView.findViewById(id);
      if (tvBrandTime == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      missingId = "tvExpand";
      ShapeTextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_long_ago;
      missingId = "tvLongAgo";
      AppCompatTextView tvLongAgo = rootView.findViewById(id);
      if (tvLongAgo == null) {
        break missingId;
      }

      // Eleven children are passed along with the root, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemBrandWallMainVenueBinding((ConstraintLayout) rootView, flBrandLogo, ivBrandDay,
          ivBrandLogo, ivBrandTag, ivLogoTag, ivShelvesTag, recyclerViewTag, tvBrandName,
          tvBrandTime, tvExpand, tvLongAgo);
    }
    // For example, a row with every view except tv_expand fails at the tenth lookup, and the
    // message ends in tvExpand.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
