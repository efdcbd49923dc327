/*
 * Binds a LinearLayout-rooted section built from several parts: a nested welfare layout, a coupon
 * row with title and bind text, three RecyclerView lists for coupons, description and tags, a
 * marketing tag label, a divider view and a WarningView. inflate creates the tree from
 * R.layout.cell_activity_details_description and passes its root to bind, which resolves ten IDs
 * in a fixed order. The welfare child takes two steps: its view is found here, then
 * CellActivityDetailsWelfareBinding.bind turns it into a nested binding exposed through
 * layoutWelfare. Any ID not found ends bind with a NullPointerException naming that view.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;
import com.evdalin.common.view.WarningView;

public final class CellActivityDetailsDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the welfare part; its child views are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final CellActivityDetailsWelfareBinding layoutWelfare;

  @NonNull
  public final LinearLayout llAcceptCoupons;

  @NonNull
  public final RecyclerView recyclerViewCoupons;

  @NonNull
  public final RecyclerView recyclerViewDescription;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final AppCompatTextView tvCouponsBind;

  @NonNull
  public final ShapeTextView tvMarketingTag;

  /**
   * Declared as a plain View, so bind accepts any view type under v_coupons_line without a cast.
   */
  @NonNull
  public final View vCouponsLine;

  @NonNull
  public final WarningView warningView;

  @NonNull
  public final AppCompatTextView tvCouponTitle;

  public CellActivityDetailsDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CellActivityDetailsWelfareBinding layoutWelfare,
      @NonNull LinearLayout llAcceptCoupons, @NonNull RecyclerView recyclerViewCoupons,
      @NonNull RecyclerView recyclerViewDescription, @NonNull RecyclerView recyclerViewTag,
      @NonNull AppCompatTextView tvCouponTitle, @NonNull AppCompatTextView tvCouponsBind,
      @NonNull ShapeTextView tvMarketingTag, @NonNull View vCouponsLine,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.layoutWelfare = layoutWelfare;
    this.llAcceptCoupons = llAcceptCoupons;
    this.recyclerViewCoupons = recyclerViewCoupons;
    this.recyclerViewDescription = recyclerViewDescription;
    this.recyclerViewTag = recyclerViewTag;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponsBind = tvCouponsBind;
    this.tvMarketingTag = tvMarketingTag;
    this.vCouponsLine = vCouponsLine;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; false keeps inflate from attaching, and the attach
    // happens below only when requested.
    View root = inflater.inflate(R.layout.cell_activity_details_description, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsDescriptionBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      missingId = "layoutWelfare";
      // Checked before any other ID, so a missing welfare layout is reported as "layoutWelfare"
      // and nothing else is searched.
      View layoutWelfare = rootView.findViewById(R.id.layout_welfare);
      if (layoutWelfare == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises surfaces
      // before this method checks ll_accept_coupons.
      CellActivityDetailsWelfareBinding binding_layoutWelfare = CellActivityDetailsWelfareBinding.bind(layoutWelfare);

      missingId = "llAcceptCoupons";
      LinearLayout llAcceptCoupons = (LinearLayout) rootView.findViewById(R.id.ll_accept_coupons);
      if (llAcceptCoupons == null) {
        break missingId;
      }

      missingId = "recyclerViewCoupons";
      RecyclerView recyclerViewCoupons = (RecyclerView) rootView.findViewById(R.id.recycler_view_coupons);
      if (recyclerViewCoupons == null) {
        break missingId;
      }

      missingId = "recyclerViewDescription";
      RecyclerView recyclerViewDescription = (RecyclerView) rootView.findViewById(R.id.recycler_view_description);
      if (recyclerViewDescription == null) {
        break missingId;
      }

      missingId = "recyclerViewTag";
      RecyclerView recyclerViewTag = (RecyclerView) rootView.findViewById(R.id.recycler_view_tag);
      if (recyclerViewTag == null) {
        break missingId;
      }

      missingId = "tvCouponTitle";
      AppCompatTextView tvCouponTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_coupon_title);
      if (tvCouponTitle == null) {
        break missingId;
      }

      missingId = "tvCouponsBind";
      AppCompatTextView tvCouponsBind = (AppCompatTextView) rootView.findViewById(R.id.tv_coupons_bind);
      if (tvCouponsBind == null) {
        break missingId;
      }

      missingId = "tvMarketingTag";
      ShapeTextView tvMarketingTag = (ShapeTextView) rootView.findViewById(R.id.tv_marketing_tag);
      if (tvMarketingTag == null) {
        break missingId;
      }

      missingId = "vCouponsLine";
      View vCouponsLine = rootView.findViewById(R.id.v_coupons_line);
      if (vCouponsLine == null) {
        break missingId;
      }

      missingId = "warningView";
      // WarningView is a custom view class, so the cast requires the layout to declare that class
      // for warning_view.
      WarningView warningView = (WarningView) rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        break missingId;
      }

      // The constructor's parameter order differs from the field declaration order, with
      // tvCouponTitle placed after recyclerViewTag; the arguments here follow the parameter order.
      return new CellActivityDetailsDescriptionBinding((LinearLayout) rootView,
          binding_layoutWelfare, llAcceptCoupons, recyclerViewCoupons, recyclerViewDescription,
          recyclerViewTag, tvCouponTitle, tvCouponsBind, tvMarketingTag, vCouponsLine, warningView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
