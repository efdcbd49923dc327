/*
 * Holds direct references to the views of the cell_home_child_banner layout so callers reach them
 * without repeated lookups. inflate builds the view tree and passes its root to bind. bind looks
 * up each required child by id, hands the three included item layouts to
 * CellHomeChildBannerItemBinding.bind, and then calls the constructor. The first missing view ends
 * the lookup with a NullPointerException naming it. All public fields are final and set once in
 * the constructor, so a binding refers to one view tree for its whole life.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;
import com.pellalix.nikit.view.NestedScrollableHost;
import com.youth.banner.Banner;

public final class CellHomeChildBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerActivity;

  @NonNull
  public final ConstraintLayout clActivityBanner;

  @NonNull
  public final ConstraintLayout clBanner;

  @NonNull
  public final AppCompatImageView dotBg;

  @NonNull
  public final ShapeFrameLayout flDotCorner;

  @NonNull
  public final HorizontalScrollView hScrollview;

  /**
   * Sub-binding for the included layout with id item_1, giving access to that item's own views;
   * item2 and item3 follow the same pattern for item_2 and item_3.
   */
  @NonNull
  public final CellHomeChildBannerItemBinding item1;

  @NonNull
  public final CellHomeChildBannerItemBinding item2;

  @NonNull
  public final CellHomeChildBannerItemBinding item3;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final ShapeTextView tvChange;

  /**
   * Expects non-null views, which bind guarantees by checking each lookup before it calls this
   * constructor.
   */
  public CellHomeChildBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerActivity, @NonNull ConstraintLayout clActivityBanner,
      @NonNull ConstraintLayout clBanner, @NonNull NestedScrollableHost containerDot,
      @NonNull AppCompatImageView dotBg, @NonNull ShapeFrameLayout flDotCorner,
      @NonNull Guideline guideLineBottom, @NonNull HorizontalScrollView hScrollview,
      @NonNull CellHomeChildBannerItemBinding item1,
      @NonNull CellHomeChildBannerItemBinding item2,
      @NonNull CellHomeChildBannerItemBinding item3, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayout llDot, @NonNull LinearLayout llItem, @NonNull ShapeTextView tvChange) {
    this.rootView = rootView;
    this.bannerActivity = bannerActivity;
    this.clActivityBanner = clActivityBanner;
    this.clBanner = clBanner;
    this.dotBg = dotBg;
    this.flDotCorner = flDotCorner;
    this.hScrollview = hScrollview;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivBg = ivBg;
    this.llDot = llDot;
    this.llItem = llItem;
    this.tvChange = tvChange;
  }

  /**
   * Returns the layout's top-level view, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the new layout root rather than the
   * parent, which is what bind needs; the root is then added to parent by hand when requested.
   * With attachToParent true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static CellHomeChildBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_home_child_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeChildBannerBinding bind(@NonNull View rootView) {
    // Set just before each break so the exception after the labeled block names the first view
    // that was not found.
    String missingId;
    // Labeled block: a failed lookup breaks out to the throw below, while success returns from
    // inside the block, so the code after the block runs only on failure.
    missingId: {
      Banner bannerActivity = rootView.findViewById(R.id.banner_activity);
      if (bannerActivity == null) {
        missingId = "bannerActivity";
        break missingId;
      }

      ConstraintLayout clActivityBanner = rootView.findViewById(R.id.cl_activity_banner);
      if (clActivityBanner == null) {
        missingId = "clActivityBanner";
        break missingId;
      }

      ConstraintLayout clBanner = rootView.findViewById(R.id.cl_banner);
      if (clBanner == null) {
        missingId = "clBanner";
        break missingId;
      }

      NestedScrollableHost containerDot = rootView.findViewById(R.id.container_dot);
      if (containerDot == null) {
        missingId = "containerDot";
        break missingId;
      }

      AppCompatImageView dotBg = rootView.findViewById(R.id.dot_bg);
      if (dotBg == null) {
        missingId = "dotBg";
        break missingId;
      }

      ShapeFrameLayout flDotCorner = rootView.findViewById(R.id.fl_dot_corner);
      if (flDotCorner == null) {
        missingId = "flDotCorner";
        break missingId;
      }

      Guideline guideLineBottom = rootView.findViewById(R.id.guide_line_bottom);
      if (guideLineBottom == null) {
        missingId = "guideLineBottom";
        break missingId;
      }

      HorizontalScrollView hScrollview = rootView.findViewById(R.id.h_scrollview);
      if (hScrollview == null) {
        missingId = "hScrollview";
        break missingId;
      }

      View item1 = rootView.findViewById(R.id.item_1);
      if (item1 == null) {
        missingId = "item1";
        break missingId;
      }
      // Included layouts are bound by their own bind. If a view inside item_1 is missing, that
      // nested call throws with the inner id, e.g. ivBackground, and this method never reaches
      // item2.
      CellHomeChildBannerItemBinding binding_item1 = CellHomeChildBannerItemBinding.bind(item1);

      View item2 = rootView.findViewById(R.id.item_2);
      if (item2 == null) {
        missingId = "item2";
        break missingId;
      }
      CellHomeChildBannerItemBinding binding_item2 = CellHomeChildBannerItemBinding.bind(item2);

      View item3 = rootView.findViewById(R.id.item_3);
      if (item3 == null) {
        missingId = "item3";
        break missingId;
      }
      CellHomeChildBannerItemBinding binding_item3 = CellHomeChildBannerItemBinding.bind(item3);

      AppCompatImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        missingId = "ivBg";
        break missingId;
      }

      LinearLayout llDot = rootView.findViewById(R.id.ll_dot);
      if (llDot == null) {
        missingId = "llDot";
        break missingId;
      }

      LinearLayout llItem = rootView.findViewById(R.id.ll_item);
      if (llItem == null) {
        missingId = "llItem";
        break missingId;
      }

      ShapeTextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        missingId = "tvChange";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CellHomeChildBannerBinding((ConstraintLayout) rootView, bannerActivity,
          clActivityBanner, clBanner, containerDot, dotBg, flDotCorner, guideLineBottom,
          hScrollview, binding_item1, binding_item2, binding_item3, ivBg, llDot, llItem, tvChange);
    }
    // Example: if ll_dot is absent the message is "Missing required view with ID: llDot", and
    // later checks such as llItem never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
