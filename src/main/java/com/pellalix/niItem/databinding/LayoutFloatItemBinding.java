/*
 * Binds a floating item card rooted in a ShapeConstraintLayout, exposing its sell-out frame, tag,
 * forward and item images, name, material and price text, and a CommissionView. bind checks eight
 * view IDs one after another and throws a NullPointerException naming the first field whose view
 * is absent. Otherwise it hands all eight views, with the cast root, to the constructor, which
 * stores each.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.nicommon.view.CommissionView;
import com.pellalix.niitem.R;

public final class LayoutFloatItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSellOut;

  @NonNull
  public final AppCompatImageView ivDoubleCommissionTag;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivItem;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvMaterial;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final CommissionView viewCommission;

  /**
   * Parameter order mirrors bind's lookup order. tvItemName, tvMaterial and tvPrice share a type,
   * as do ivDoubleCommissionTag, ivForward and ivItem, so reordering within either group compiles
   * yet binds fields to the wrong views.
   */
  public LayoutFloatItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout flSellOut, @NonNull AppCompatImageView ivDoubleCommissionTag,
      @NonNull AppCompatImageView ivForward, @NonNull AppCompatImageView ivItem,
      @NonNull AppCompatTextView tvItemName, @NonNull AppCompatTextView tvMaterial,
      @NonNull AppCompatTextView tvPrice, @NonNull CommissionView viewCommission) {
    this.rootView = rootView;
    this.flSellOut = flSellOut;
    this.ivDoubleCommissionTag = ivDoubleCommissionTag;
    this.ivForward = ivForward;
    this.ivItem = ivItem;
    this.tvItemName = tvItemName;
    this.tvMaterial = tvMaterial;
    this.tvPrice = tvPrice;
    this.viewCommission = viewCommission;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * IDs may sit at any depth below the root, since findViewById searches descendants. The first
   * failure wins: a layout lacking both iv_item and view_commission throws "Missing required view
   * with ID: ivItem" and never checks the later IDs.
   */
  @NonNull
  public static LayoutFloatItemBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "flSellOut";
      FrameLayout flSellOut = rootView.findViewById(R.id.fl_sell_out);
      if (flSellOut == null) {
        break missingId;
      }

      missingId = "ivDoubleCommissionTag";
      AppCompatImageView ivDoubleCommissionTag =
          rootView.findViewById(R.id.iv_double_commission_tag);
      if (ivDoubleCommissionTag == null) {
        break missingId;
      }

      missingId = "ivForward";
      AppCompatImageView ivForward = rootView.findViewById(R.id.iv_forward);
      if (ivForward == null) {
        break missingId;
      }

      missingId = "ivItem";
      AppCompatImageView ivItem = rootView.findViewById(R.id.iv_item);
      if (ivItem == null) {
        break missingId;
      }

      missingId = "tvItemName";
      AppCompatTextView tvItemName = rootView.findViewById(R.id.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      missingId = "tvMaterial";
      AppCompatTextView tvMaterial = rootView.findViewById(R.id.tv_material);
      if (tvMaterial == null) {
        break missingId;
      }

      missingId = "tvPrice";
      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "viewCommission";
      // The lookup result is assigned to CommissionView from the nicommon view package. A view of
      // another class under this ID therefore fails here with ClassCastException rather than the
      // missing-view message.
      CommissionView viewCommission = rootView.findViewById(R.id.view_commission);
      if (viewCommission == null) {
        break missingId;
      }

      // The ShapeConstraintLayout cast runs only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException.
      return new LayoutFloatItemBinding((ShapeConstraintLayout) rootView, flSellOut,
          ivDoubleCommissionTag, ivForward, ivItem, tvItemName, tvMaterial, tvPrice,
          viewCommission);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
