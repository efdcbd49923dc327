/*
 * Binds a cell layout rooted at a ConstraintLayout and exposes the root plus thirteen children,
 * among them a SuperButton coupon view, an AlignTextView dispatch text and a plain View line.
 * inflate builds the tree from R.layout.cell_make_sure_brand_v2 and passes it to bind, which can
 * also take a root inflated elsewhere. bind requires nineteen child IDs. Six of them (dividerSkus,
 * flLogoBg, ivDispatchInfo, tvCourier, tvOrderDesc, tvTransFee) reach the constructor but no
 * field, so deleting any of them from the layout still makes binding throw.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niplaceorder.R;
import com.evdalin.common.view.WarningView;

import me.codeboy.android.aligntextview.AlignTextView;

public final class CellMakeSureBrandV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCoupon;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * The binding sets no adapter or layout manager on this list; the code using the binding
   * supplies them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBrandName;

  /**
   * Typed as a SuperButton; bind throws ClassCastException if the view at tv_coupon is of another
   * class.
   */
  @NonNull
  public final SuperButton tvCoupon;

  @NonNull
  public final AppCompatTextView tvCourierValue;

  /**
   * Typed as an AlignTextView from a library, so the view declared at tv_dispatch_info must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final AlignTextView tvDispatchInfo;

  @NonNull
  public final AppCompatTextView tvDispatchTitle;

  /**
   * The only editable-text field here; the other tv fields are AppCompatTextView except tvCoupon
   * and tvDispatchInfo.
   */
  @NonNull
  public final AppCompatEditText tvOrderDescValue;

  @NonNull
  public final AppCompatTextView tvTransFeeDesc;

  @NonNull
  public final AppCompatTextView tvTransFeeValue;

  /**
   * Held only as a generic View, so any view type placed at v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final WarningView warningView;

  /**
   * Twenty views come in and fourteen fields are set; the others matter only for the existence
   * checks in bind, and this binding never hands them out.
   */
  public CellMakeSureBrandV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCoupon, @NonNull View dividerSkus,
      @NonNull ShapeFrameLayout flLogoBg, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull ImageView ivDispatchInfo, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBrandName, @NonNull SuperButton tvCoupon,
      @NonNull AppCompatTextView tvCourier, @NonNull AppCompatTextView tvCourierValue,
      @NonNull AlignTextView tvDispatchInfo, @NonNull AppCompatTextView tvDispatchTitle,
      @NonNull AppCompatTextView tvOrderDesc, @NonNull AppCompatEditText tvOrderDescValue,
      @NonNull AppCompatTextView tvTransFee, @NonNull AppCompatTextView tvTransFeeDesc,
      @NonNull AppCompatTextView tvTransFeeValue, @NonNull View vLine,
      @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnCoupon = btnCoupon;
    this.ivBrandLogo = ivBrandLogo;
    this.rvList = rvList;
    this.tvBrandName = tvBrandName;
    this.tvCoupon = tvCoupon;
    this.tvCourierValue = tvCourierValue;
    this.tvDispatchInfo = tvDispatchInfo;
    this.tvDispatchTitle = tvDispatchTitle;
    this.tvOrderDescValue = tvOrderDescValue;
    this.tvTransFeeDesc = tvTransFeeDesc;
    this.tvTransFeeValue = tvTransFeeValue;
    this.vLine = vLine;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMakeSureBrandV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters for the root, but attaching happens
    // below; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_make_sure_brand_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in the parent before bind runs, so a missing
    // ID throws with the view still attached.
    return bind(root);
  }

  @NonNull
  public static CellMakeSureBrandV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups follow a fixed order with missingId set first; if divider_skus is missing, btnCoupon
    // has been found, missingId is "dividerSkus", and the message is "Missing required view with
    // ID: dividerSkus".
    missingId: {
      missingId = "btnCoupon";
      AppCompatTextView btnCoupon = rootView.findViewById(R.id.btn_coupon);
      if (btnCoupon == null) {
        break missingId;
      }

      missingId = "dividerSkus";
      View dividerSkus = rootView.findViewById(R.id.divider_skus);
      if (dividerSkus == null) {
        break missingId;
      }

      missingId = "flLogoBg";
      ShapeFrameLayout flLogoBg = rootView.findViewById(R.id.fl_logo_bg);
      if (flLogoBg == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (ivBrandLogo == null) {
        break missingId;
      }

      missingId = "ivDispatchInfo";
      ImageView ivDispatchInfo = rootView.findViewById(R.id.iv_dispatch_info);
      if (ivDispatchInfo == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      SuperButton tvCoupon = rootView.findViewById(R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvCourier";
      AppCompatTextView tvCourier = rootView.findViewById(R.id.tv_courier);
      if (tvCourier == null) {
        break missingId;
      }

      missingId = "tvCourierValue";
      AppCompatTextView tvCourierValue = rootView.findViewById(R.id.tv_courier_value);
      if (tvCourierValue == null) {
        break missingId;
      }

      missingId = "tvDispatchInfo";
      AlignTextView tvDispatchInfo = rootView.findViewById(R.id.tv_dispatch_info);
      if (tvDispatchInfo == null) {
        break missingId;
      }

      missingId = "tvDispatchTitle";
      AppCompatTextView tvDispatchTitle = rootView.findViewById(R.id.tv_dispatch_title);
      if (tvDispatchTitle == null) {
        break missingId;
      }

      missingId = "tvOrderDesc";
      AppCompatTextView tvOrderDesc = rootView.findViewById(R.id.tv_order_desc);
      if (tvOrderDesc == null) {
        break missingId;
      }

      missingId = "tvOrderDescValue";
      AppCompatEditText tvOrderDescValue = rootView.findViewById(R.id.tv_order_desc_value);
      if (tvOrderDescValue == null) {
        break missingId;
      }

      missingId = "tvTransFee";
      AppCompatTextView tvTransFee = rootView.findViewById(R.id.tv_trans_fee);
      if (tvTransFee == null) {
        break missingId;
      }

      missingId = "tvTransFeeDesc";
      AppCompatTextView tvTransFeeDesc = rootView.findViewById(R.id.tv_trans_fee_desc);
      if (tvTransFeeDesc == null) {
        break missingId;
      }

      missingId = "tvTransFeeValue";
      AppCompatTextView tvTransFeeValue = rootView.findViewById(R.id.tv_trans_fee_value);
      if (tvTransFeeValue == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      missingId = "warningView";
      WarningView warningView = rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException here after all nineteen lookups succeed.
      return new CellMakeSureBrandV2Binding((ConstraintLayout) rootView, btnCoupon, dividerSkus,
          flLogoBg, ivBrandLogo, ivDispatchInfo, rvList, tvBrandName, tvCoupon, tvCourier,
          tvCourierValue, tvDispatchInfo, tvDispatchTitle, tvOrderDesc, tvOrderDescValue,
          tvTransFee, tvTransFeeDesc, tvTransFeeValue, vLine, warningView);
    }
    // Only a break reaches this line, so missingId holds the name set just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
