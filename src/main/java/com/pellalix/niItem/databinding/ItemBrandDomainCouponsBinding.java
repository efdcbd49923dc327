/*
 * Holds typed references to the views of a coupon item whose root is a ConstraintLayout. The item
 * has a SuperButton, a background image and two text views. bind looks up each child by resource
 * ID in a fixed order and builds the holder only once all four are found, so callers read the
 * public fields or getRoot instead of calling findViewById again.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class ItemBrandDomainCouponsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton btReceive;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvCouponsAmount;

  @NonNull
  public final AppCompatTextView tvCouponsRule;

  public ItemBrandDomainCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton btReceive, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatTextView tvCouponsAmount, @NonNull AppCompatTextView tvCouponsRule) {
    this.rootView = rootView;
    this.btReceive = btReceive;
    this.ivBg = ivBg;
    this.tvCouponsAmount = tvCouponsAmount;
    this.tvCouponsRule = tvCouponsRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only inside rootView, so rootView must already be inflated from the matching layout.
   * On return, rootView is cast to ConstraintLayout, which throws ClassCastException if the root
   * is another type.
   */
  @NonNull
  public static ItemBrandDomainCouponsBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // id and missingId are overwritten at each step, so only the last values count: if iv_bg is
      // absent, the loop breaks at the second step and the message ends in ivBg.
      id = R.id.bt_receive;
      missingId = "btReceive";
      SuperButton btReceive = rootView.findViewById(id);
      if (btReceive == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingId = "ivBg";
      AppCompatImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_coupons_amount;
      missingId = "tvCouponsAmount";
      AppCompatTextView tvCouponsAmount = rootView.findViewById(id);
      if (tvCouponsAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupons_rule;
      missingId = "tvCouponsRule";
      AppCompatTextView tvCouponsRule = rootView.findViewById(id);
      if (tvCouponsRule == null) {
        break missingId;
      }

      return new ItemBrandDomainCouponsBinding((ConstraintLayout) rootView, btReceive, ivBg,
          tvCouponsAmount, tvCouponsRule);
    }
    // Reached only through a break, for example "Missing required view with ID: tvCouponsRule"
    // when tv_coupons_rule is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
