/*
 * Wraps an inflated item-description card whose root is a ShapeConstraintLayout, giving typed
 * access to its sell-out frame, commission and double-commission views, images and text fields.
 * bind takes an existing view tree and walks thirteen required view IDs in a fixed order. It stops
 * at the first absent one and throws, and only when all are found passes them with the cast root
 * to the constructor.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ItemItemDescBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSellOut;

  /**
   * This is a ConstraintLayout Group, and changing its visibility applies to every view it
   * references in the layout. Several views can therefore be shown or hidden through this one
   * field.
   */
  @NonNull
  public final Group groupDoubleCommission;

  @NonNull
  public final AppCompatImageView ivDoubleCommissionTag;

  @NonNull
  public final AppCompatImageView ivForward;

  @NonNull
  public final AppCompatImageView ivItem;

  @NonNull
  public final AppCompatTextView tvBottom;

  @NonNull
  public final ShapeTextView tvCommission;

  @NonNull
  public final ShapeTextView tvDoubleCommission;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvMaterial;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSelKill;

  /**
   * Takes fourteen views in the order bind finds them. Neighbours share types, so swapping
   * tvCommission and tvDoubleCommission (both ShapeTextView) compiles but points each field at the
   * other view.
   */
  public ItemItemDescBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull FrameLayout flSellOut, @NonNull Group groupDoubleCommission,
      @NonNull AppCompatImageView ivDoubleCommission,
      @NonNull AppCompatImageView ivDoubleCommissionTag, @NonNull AppCompatImageView ivForward,
      @NonNull AppCompatImageView ivItem, @NonNull AppCompatTextView tvBottom,
      @NonNull ShapeTextView tvCommission,
      @NonNull ShapeTextView tvDoubleCommission, @NonNull AppCompatTextView tvItemName,
      @NonNull AppCompatTextView tvMaterial, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSelKill) {
    this.rootView = rootView;
    this.flSellOut = flSellOut;
    this.groupDoubleCommission = groupDoubleCommission;
    this.ivDoubleCommissionTag = ivDoubleCommissionTag;
    this.ivForward = ivForward;
    this.ivItem = ivItem;
    this.tvBottom = tvBottom;
    this.tvCommission = tvCommission;
    this.tvDoubleCommission = tvDoubleCommission;
    this.tvItemName = tvItemName;
    this.tvMaterial = tvMaterial;
    this.tvPrice = tvPrice;
    this.tvSelKill = tvSelKill;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each findViewById searches the root and its descendants. The check order decides which ID is
   * reported when several are absent: a layout lacking both tv_price and tv_sel_kill fails with
   * "Missing required view with ID: tvPrice". Reordering changes that message but not whether
   * binding succeeds.
   */
  @NonNull
  public static ItemItemDescBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "flSellOut";
      FrameLayout flSellOut = rootView.findViewById(R.id.fl_sell_out);
      if (flSellOut == null) {
        break missingId;
      }

      missingId = "groupDoubleCommission";
      Group groupDoubleCommission = rootView.findViewById(R.id.group_double_commission);
      if (groupDoubleCommission == null) {
        break missingId;
      }

      // ivDoubleCommission must exist in the layout even though the binding keeps no field for it,
      // so removing that view makes bind throw.
      missingId = "ivDoubleCommission";
      AppCompatImageView ivDoubleCommission = rootView.findViewById(R.id.iv_double_commission);
      if (ivDoubleCommission == null) {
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

      missingId = "tvBottom";
      AppCompatTextView tvBottom = rootView.findViewById(R.id.tv_bottom);
      if (tvBottom == null) {
        break missingId;
      }

      missingId = "tvCommission";
      ShapeTextView tvCommission = rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      missingId = "tvDoubleCommission";
      ShapeTextView tvDoubleCommission = rootView.findViewById(R.id.tv_double_commission);
      if (tvDoubleCommission == null) {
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

      missingId = "tvSelKill";
      AppCompatTextView tvSelKill = rootView.findViewById(R.id.tv_sel_kill);
      if (tvSelKill == null) {
        break missingId;
      }

      // The root is cast to ShapeConstraintLayout only after all thirteen lookups succeed. A tree
      // with another root type therefore fails with ClassCastException, not the missing-view
      // message.
      return new ItemItemDescBinding((ShapeConstraintLayout) rootView, flSellOut,
          groupDoubleCommission, ivDoubleCommission, ivDoubleCommissionTag, ivForward, ivItem,
          tvBottom, tvCommission, tvDoubleCommission, tvItemName, tvMaterial, tvPrice, tvSelKill);
    }
    // Reached only through a break, when missingId holds the Java field name of the first absent
    // view, such as "flSellOut", rather than the resource name fl_sell_out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
