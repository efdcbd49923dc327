/*
 * Holds typed references to the views of the sc_brand_goods_cell_new layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through inflate, which then
 * hands the new tree to bind, or passes an already inflated tree straight to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one not found and throws, and
 * otherwise builds an instance whose fields are assigned once and never change. The root must be a
 * ConstraintLayout, since bind casts it to that type.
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

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niplaceorder.R;
import com.evdalin.common.view.WarningView;

public final class ScBrandGoodsCellNewBinding implements ViewBinding {
  /**
   * Top of the view tree that every other field was found in, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnGetCoupon;

  @NonNull
  public final Group groupCoupon;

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
  public final AppCompatTextView tvCouponDesc;

  @NonNull
  public final SuperButton tvCouponTypeName;

  @NonNull
  public final AppCompatTextView tvMj;

  @NonNull
  public final AppCompatTextView tvSee;

  /**
   * Only assigns fields and performs no null checks itself, so the non-null promise on each field
   * rests on bind having checked every lookup before calling.
   */
  public ScBrandGoodsCellNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnGetCoupon, @NonNull View dividerCoupon,
      @NonNull Group groupCoupon, @NonNull Group groupMj, @NonNull AppCompatImageView ivSelect,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvBrandName,
      @NonNull ShapeTextView tvBrandType, @NonNull AppCompatTextView tvCountDown,
      @NonNull AppCompatTextView tvCouponDesc, @NonNull SuperButton tvCouponTypeName,
      @NonNull AppCompatTextView tvMj, @NonNull AppCompatTextView tvSee,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnGetCoupon = btnGetCoupon;
    this.groupCoupon = groupCoupon;
    this.groupMj = groupMj;
    this.ivSelect = ivSelect;
    this.rvList = rvList;
    this.tvBrandName = tvBrandName;
    this.tvBrandType = tvBrandType;
    this.tvCountDown = tvCountDown;
    this.tvCouponDesc = tvCouponDesc;
    this.tvCouponTypeName = tvCouponTypeName;
    this.tvMj = tvMj;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScBrandGoodsCellNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so that parent only supplies layout parameters;
    // the returned view is then always the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.sc_brand_goods_cell_new, parent, false);
    // Attaching by hand gives the same tree as inflating straight into parent while still letting
    // bind receive the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScBrandGoodsCellNewBinding bind(@NonNull View rootView) {
    // Set just before each break so the exception can name the first view that could not be found;
    // the labeled block gives all failures one shared exit.
    String missingId;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first in this
      // sequence is reported; if both tv_mj and tv_see were missing, the message would name tvMj.
      AppCompatTextView btnGetCoupon = rootView.findViewById(R.id.btn_get_coupon);
      if (btnGetCoupon == null) {
        missingId = "btnGetCoupon";
        break missingId;
      }

      // Declared as a plain View, so any view type carrying this id passes the check.
      View dividerCoupon = rootView.findViewById(R.id.divider_coupon);
      if (dividerCoupon == null) {
        missingId = "dividerCoupon";
        break missingId;
      }

      Group groupCoupon = rootView.findViewById(R.id.group_coupon);
      if (groupCoupon == null) {
        missingId = "groupCoupon";
        break missingId;
      }

      Group groupMj = rootView.findViewById(R.id.group_mj);
      if (groupMj == null) {
        missingId = "groupMj";
        break missingId;
      }

      AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        missingId = "tvBrandName";
        break missingId;
      }

      ShapeTextView tvBrandType = rootView.findViewById(R.id.tv_brand_type);
      if (tvBrandType == null) {
        missingId = "tvBrandType";
        break missingId;
      }

      AppCompatTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        missingId = "tvCountDown";
        break missingId;
      }

      AppCompatTextView tvCouponDesc = rootView.findViewById(R.id.tv_coupon_desc);
      if (tvCouponDesc == null) {
        missingId = "tvCouponDesc";
        break missingId;
      }

      SuperButton tvCouponTypeName = rootView.findViewById(R.id.tv_coupon_type_name);
      if (tvCouponTypeName == null) {
        missingId = "tvCouponTypeName";
        break missingId;
      }

      AppCompatTextView tvMj = rootView.findViewById(R.id.tv_mj);
      if (tvMj == null) {
        missingId = "tvMj";
        break missingId;
      }

      AppCompatTextView tvSee = rootView.findViewById(R.id.tv_see);
      if (tvSee == null) {
        missingId = "tvSee";
        break missingId;
      }

      WarningView warningView = rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        missingId = "warningView";
        break missingId;
      }

      // The cast makes ConstraintLayout a precondition on the root; a root of another class fails
      // here with ClassCastException rather than the missing-id error.
      return new ScBrandGoodsCellNewBinding((ConstraintLayout) rootView, btnGetCoupon,
          dividerCoupon, groupCoupon, groupMj, ivSelect, rvList, tvBrandName, tvBrandType,
          tvCountDown, tvCouponDesc, tvCouponTypeName, tvMj, tvSee, warningView);
    }
    // Reached only through a break, so missingId is always set; the message carries the field
    // name, not the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
