/*
 * Binds a brand section cell built on a ConstraintLayout, exposing ten child views, among them a
 * RecyclerView, a ConstraintLayout Group, a ShapeTextView and a WarningView. inflate creates the
 * cell from the sc_brand_goods_cell layout and passes it to bind, which resolves the children one
 * after another in a fixed order. The first child that cannot be found ends the search and is
 * named in a thrown NullPointerException, so a binding exists only when all ten children were
 * present.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niplaceorder.R;
import com.evdalin.common.view.WarningView;

public final class ScBrandGoodsCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetCoupon;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final Group groupMj;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final ShapeTextView tvBrandType;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvMj;

  @NonNull
  public final AppCompatTextView tvSee;

  @NonNull
  public final WarningView warningView;

  public ScBrandGoodsCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGetCoupon, @NonNull Group groupMj,
      @NonNull AppCompatImageView ivSelect, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBrandName, @NonNull ShapeTextView tvBrandType,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvMj,
      @NonNull AppCompatTextView tvSee, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.groupMj = groupMj;
    this.ivSelect = ivSelect;
    this.rvList = rvList;
    this.tvBrandName = tvBrandName;
    this.tvBrandType = tvBrandType;
    this.tvCountDown = tvCountDown;
    this.tvMj = tvMj;
    this.tvSee = tvSee;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is given to the inflater for layout parameters only. When attachToParent is true
   * the root is added with addView before bind runs, so a failing bind leaves it already attached.
   */
  @NonNull
  public static ScBrandGoodsCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_brand_goods_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScBrandGoodsCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "btnGetCoupon";
      AppCompatTextView btnGetCoupon = rootView.findViewById(R.id.btn_get_coupon);
      if (btnGetCoupon == null) {
        break lookup;
      }

      missingId = "groupMj";
      // Found by id like any other view. The lookup does not check which views the Group
      // references.
      Group groupMj = rootView.findViewById(R.id.group_mj);
      if (groupMj == null) {
        break lookup;
      }

      missingId = "ivSelect";
      AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break lookup;
      }

      missingId = "rvList";
      // rv_list is only located here. The binding sets no adapter or layout manager on it.
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break lookup;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break lookup;
      }

      missingId = "tvBrandType";
      ShapeTextView tvBrandType = rootView.findViewById(R.id.tv_brand_type);
      if (tvBrandType == null) {
        break lookup;
      }

      missingId = "tvCountDown";
      AppCompatTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break lookup;
      }

      missingId = "tvMj";
      AppCompatTextView tvMj = rootView.findViewById(R.id.tv_mj);
      if (tvMj == null) {
        break lookup;
      }

      missingId = "tvSee";
      AppCompatTextView tvSee = rootView.findViewById(R.id.tv_see);
      if (tvSee == null) {
        break lookup;
      }

      missingId = "warningView";
      // Checked last, so warningView can be reported as missing only for a layout that has the
      // other nine children.
      WarningView warningView = rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        break lookup;
      }

      // The ten found views are passed in the order they were looked up. The root is cast, which
      // throws ClassCastException if it is not a ConstraintLayout.
      return new ScBrandGoodsCellBinding((ConstraintLayout) rootView, btnGetCoupon, groupMj,
          ivSelect, rvList, tvBrandName, tvBrandType, tvCountDown, tvMj, tvSee, warningView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
