/*
 * Maps an inflated ShapeConstraintLayout cell onto a Banner, a RecyclerView, a
 * HorizontalScrollView, a LinearLayout and a ShapeButton. inflate builds the tree and calls bind,
 * which requires each child by id in a fixed order. The holder is returned only when all lookups
 * succeed; otherwise a NullPointerException names the first view that is missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class CellHomeBurstGoodsContentBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final Banner bannerGoods;

  @NonNull
  public final RecyclerView burstGoodsRecyclerView;

  /**
   * A plain LinearLayout takes no adapter, so any tab children are added to it directly as views.
   */
  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final ShapeButton sbMoreBurts;

  /**
   * Stores the views as given; it neither looks them up nor checks them for null.
   */
  public CellHomeBurstGoodsContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Banner bannerGoods, @NonNull RecyclerView burstGoodsRecyclerView,
      @NonNull HorizontalScrollView hScrollview, @NonNull LinearLayout llTabLayout,
      @NonNull ShapeButton sbMoreBurts) {
    this.rootView = rootView;
    this.bannerGoods = bannerGoods;
    this.burstGoodsRecyclerView = burstGoodsRecyclerView;
    this.llTabLayout = llTabLayout;
    this.sbMoreBurts = sbMoreBurts;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBurstGoodsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; when attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.cell_home_burst_goods_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBurstGoodsContentBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    // Lookups run in declaration order and stop at the first null, so for a layout missing both
    // h_scrollview and sb_more_burts the error names hScrollview.
    missingId: {
      missingId = "bannerGoods";
      Banner bannerGoods = rootView.findViewById(R.id.banner_goods);
      if (bannerGoods == null) {
        break missingId;
      }

      missingId = "burstGoodsRecyclerView";
      RecyclerView burstGoodsRecyclerView = rootView.findViewById(R.id.burst_goods_recycler_view);
      if (burstGoodsRecyclerView == null) {
        break missingId;
      }

      missingId = "hScrollview";
      HorizontalScrollView hScrollview = rootView.findViewById(R.id.h_scrollview);
      if (hScrollview == null) {
        break missingId;
      }

      missingId = "llTabLayout";
      LinearLayout llTabLayout = rootView.findViewById(R.id.ll_tab_layout);
      if (llTabLayout == null) {
        break missingId;
      }

      missingId = "sbMoreBurts";
      ShapeButton sbMoreBurts = rootView.findViewById(R.id.sb_more_burts);
      if (sbMoreBurts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
      return new CellHomeBurstGoodsContentBinding((ShapeConstraintLayout) rootView, bannerGoods,
          burstGoodsRecyclerView, hScrollview, llTabLayout, sbMoreBurts);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
