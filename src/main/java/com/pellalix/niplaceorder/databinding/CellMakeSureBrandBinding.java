/*
 * Binds a cell layout whose root is a ConstraintLayout, exposing the root and thirteen child views
 * as public final fields. inflate builds the view tree from R.layout.cell_make_sure_brand and
 * hands it to bind; bind can also be called on a root inflated elsewhere. bind requires all
 * eighteen child IDs it looks up, including five that the constructor receives but does not store,
 * so removing any of them from the layout makes binding throw.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niplaceorder.R;
import com.evdalin.common.view.WarningView;

public final class CellMakeSureBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCoupon;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * The binding sets no adapter or layout manager on this list; that is left to the code that uses
   * the binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvCourierValue;

  @NonNull
  public final AppCompatTextView tvDispatchInfo;

  @NonNull
  public final AppCompatTextView tvDispatchTitle;

  /**
   * The only field of editable-text type; every other field starting with tv is a plain
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatEditText tvOrderDescValue;

  @NonNull
  public final AppCompatTextView tvTransFee;

  @NonNull
  public final AppCompatTextView tvTransFeeDesc;

  @NonNull
  public final AppCompatTextView tvTransFeeValue;

  /**
   * bind assigns the result of findViewById straight to this type, so a view of another class at
   * warning_view throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final WarningView warningView;

  /**
   * Fourteen fields are set from nineteen arguments; flLogoBg, ivDispatchInfo, tvCourier,
   * tvOrderDesc and vLine are kept in no field, so callers cannot reach them through this binding.
   */
  public CellMakeSureBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnCoupon, @NonNull ShapeFrameLayout flLogoBg,
      @NonNull AppCompatImageView ivBrandLogo, @NonNull ImageView ivDispatchInfo,
      @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvCourier,
      @NonNull AppCompatTextView tvCourierValue, @NonNull AppCompatTextView tvDispatchInfo,
      @NonNull AppCompatTextView tvDispatchTitle, @NonNull AppCompatTextView tvOrderDesc,
      @NonNull AppCompatEditText tvOrderDescValue, @NonNull AppCompatTextView tvTransFee,
      @NonNull AppCompatTextView tvTransFeeDesc, @NonNull AppCompatTextView tvTransFeeValue,
      @NonNull Space vLine, @NonNull WarningView warningView) {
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
    this.tvTransFee = tvTransFee;
    this.tvTransFeeDesc = tvTransFeeDesc;
    this.tvTransFeeValue = tvTransFeeValue;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMakeSureBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters for the root, while
    // the add is done separately below; when attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.cell_make_sure_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Takes the same path as a direct bind call, so a layout missing any required ID throws here
    // after inflation, and after the root was already added when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static CellMakeSureBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Lookups follow a fixed order, setting missingId before each; for example, if only tv_courier
    // is absent, every view before it is found, missingId is "tvCourier", and the thrown message
    // ends with that name.
    missingId: {
      missingId = "btnCoupon";
      AppCompatTextView btnCoupon = rootView.findViewById(R.id.btn_coupon);
      if (btnCoupon == null) {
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
      AppCompatTextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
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
      AppCompatTextView tvDispatchInfo = rootView.findViewById(R.id.tv_dispatch_info);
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
      Space vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      missingId = "warningView";
      WarningView warningView = rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // here even when every child was found.
      return new CellMakeSureBrandBinding((ConstraintLayout) rootView, btnCoupon, flLogoBg,
          ivBrandLogo, ivDispatchInfo, rvList, tvBrandName, tvCoupon, tvCourier, tvCourierValue,
          tvDispatchInfo, tvDispatchTitle, tvOrderDesc, tvOrderDescValue, tvTransFee,
          tvTransFeeDesc, tvTransFeeValue, vLine, warningView);
    }
    // Only a break reaches this line, so the message names exactly one missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
