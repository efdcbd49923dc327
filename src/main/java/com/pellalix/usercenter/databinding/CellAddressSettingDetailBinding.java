/*
 * Wraps the address-editing form row and holds references to its four edit fields, its button, two
 * image views, two layout containers and three text views, so the form can be read and wired up
 * without repeated lookups. inflate creates the row from R.layout.cell_address_setting_detail and
 * passes it to bind. bind checks thirteen child views one after another and throws a
 * NullPointerException naming the first one absent. The root must be a LinearLayout, because bind
 * casts to it.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

/**
 * 地址设置详情项 ViewBinding 实现
 * 
 * 用于绑定地址设置详情项布局 cell_address_setting_detail，包含地址输入表单和地址解析功能。
 * 
 * This ViewBinding implementation represents the layout cell_address_setting_detail.xml
 * which displays the address input form with address parsing functionality.
 */
public final class CellAddressSettingDetailBinding implements ViewBinding {
  /**
   * The same view bind searched; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btSure;

  @NonNull
  public final ConstraintLayout clStringResolution;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etAddressDetails;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivSetDefault;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final AppCompatTextView tvImageResolution;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStringResolution;

  /**
   * Assigns each given reference to its matching field; bind is the usual caller and passes only
   * views it has found non-null.
   */
  public CellAddressSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btSure, @NonNull ConstraintLayout clStringResolution,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etAddressDetails,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etName,
      @NonNull AppCompatImageView ivSetDefault, @NonNull LinearLayout llResolution,
      @NonNull AppCompatImageView tvCancel, @NonNull AppCompatTextView tvImageResolution,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStringResolution,
      @NonNull View vDividingLine) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.clStringResolution = clStringResolution;
    this.etAddress = etAddress;
    this.etAddressDetails = etAddressDetails;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivSetDefault = ivSetDefault;
    this.llResolution = llResolution;
    this.tvCancel = tvCancel;
    this.tvImageResolution = tvImageResolution;
    this.tvLocation = tvLocation;
    this.tvStringResolution = tvStringResolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the form row rather than parent, and that row is what bind must
    // search. When attachToParent is true the row is added to parent afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.cell_address_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressSettingDetailBinding bind(@NonNull View rootView) {
    // Name of the view checked last; reported when that view is missing.
    String missingView;
    // A break from any check below leaves this block before the return, so control reaches the
    // throw with missingView still holding the name of the failed lookup.
    missingId: {
      missingView = "btSure";
      SuperButton btSure = rootView.findViewById(R.id.bt_sure);
      if (btSure == null) {
        break missingId;
      }

      missingView = "clStringResolution";
      ConstraintLayout clStringResolution = rootView.findViewById(R.id.cl_string_resolution);
      if (clStringResolution == null) {
        break missingId;
      }

      missingView = "etAddress";
      AppCompatEditText etAddress = rootView.findViewById(R.id.et_address);
      if (etAddress == null) {
        break missingId;
      }

      missingView = "etAddressDetails";
      AppCompatEditText etAddressDetails = rootView.findViewById(R.id.et_address_details);
      if (etAddressDetails == null) {
        break missingId;
      }

      missingView = "etMobile";
      AppCompatEditText etMobile = rootView.findViewById(R.id.et_mobile);
      if (etMobile == null) {
        break missingId;
      }

      missingView = "etName";
      AppCompatEditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingView = "ivSetDefault";
      AppCompatImageView ivSetDefault = rootView.findViewById(R.id.iv_set_default);
      if (ivSetDefault == null) {
        break missingId;
      }

      missingView = "llResolution";
      LinearLayout llResolution = rootView.findViewById(R.id.ll_resolution);
      if (llResolution == null) {
        break missingId;
      }

      missingView = "tvCancel";
      // The view found under R.id.tv_cancel is assigned to an AppCompatImageView with no type
      // check, so the layout must declare that id as an image view, or a ClassCastException occurs
      // here.
      AppCompatImageView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingView = "tvImageResolution";
      AppCompatTextView tvImageResolution = rootView.findViewById(R.id.tv_image_resolution);
      if (tvImageResolution == null) {
        break missingId;
      }

      missingView = "tvLocation";
      AppCompatTextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        break missingId;
      }

      missingView = "tvStringResolution";
      AppCompatTextView tvStringResolution = rootView.findViewById(R.id.tv_string_resolution);
      if (tvStringResolution == null) {
        break missingId;
      }

      missingView = "vDividingLine";
      View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
      if (vDividingLine == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new CellAddressSettingDetailBinding((LinearLayout) rootView, btSure,
          clStringResolution, etAddress, etAddressDetails, etMobile, etName, ivSetDefault,
          llResolution, tvCancel, tvImageResolution, tvLocation, tvStringResolution,
          vDividingLine);
    }
    // Example: if et_mobile and et_name are both absent, the chain stops at the etMobile check,
    // and the message ends with etMobile.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
