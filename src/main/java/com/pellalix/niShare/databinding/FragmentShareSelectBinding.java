/*
 * Binds the fragment_share_select view tree: several text buttons, two ShapeTextView toggles, an
 * image, price and count text views, a ShapeLinearLayout container and an included refresh list.
 * inflate builds the tree from the layout resource and hands its root to bind. bind checks
 * fourteen required children by ID in a fixed order, wraps the refresh list in
 * CommonRefreshListBinding, and constructs the object only after every check passed. The first
 * absent view stops the checks and is named in a NullPointerException, so a returned binding never
 * holds a null field.
 */
package com.pellalix.nishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.nishare.R;
import com.evdalin.common.databinding.CommonRefreshListBinding;

public final class FragmentShareSelectBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnHideUnshared;

  /**
   * btnPriceSetting and btnShowMode are typed ShapeTextView, unlike the plain TextView buttons, so
   * bind must find that type under their IDs.
   */
  @NonNull
  public final ShapeTextView btnPriceSetting;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView btnShared;

  @NonNull
  public final ShapeTextView btnShowMode;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectCount;

  public FragmentShareSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDownload,
      @NonNull TextView btnHideUnshared, @NonNull ShapeTextView btnPriceSetting,
      @NonNull TextView btnSetting, @NonNull TextView btnShared,
      @NonNull ShapeTextView btnShowMode, @NonNull ImageView ivSelect,
      @NonNull CommonRefreshListBinding layoutRefresh, @NonNull ShapeLinearLayout llFloat,
      @NonNull TextView tvCommission, @NonNull TextView tvDefault, @NonNull TextView tvDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnHideUnshared = btnHideUnshared;
    this.btnPriceSetting = btnPriceSetting;
    this.btnSetting = btnSetting;
    this.btnShared = btnShared;
    this.btnShowMode = btnShowMode;
    this.ivSelect = ivSelect;
    this.tvCommission = tvCommission;
    this.tvDefault = tvDefault;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here and returns the layout root for bind;
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareSelectBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // Any null lookup breaks out of this labeled block past the return, so the throw below sees id
    // and missingId for the view that was absent.
    missingId: {
      id = R.id.btn_download;
      missingId = "btnDownload";
      TextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_hide_unshared;
      missingId = "btnHideUnshared";
      TextView btnHideUnshared = rootView.findViewById(id);
      if (btnHideUnshared == null) {
        break missingId;
      }

      id = R.id.btn_price_setting;
      missingId = "btnPriceSetting";
      // findViewById is generic, so if the view under this ID is not a ShapeTextView, the
      // assignment fails with ClassCastException rather than the missing-view error.
      ShapeTextView btnPriceSetting = rootView.findViewById(id);
      if (btnPriceSetting == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      missingId = "btnSetting";
      TextView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_shared;
      missingId = "btnShared";
      TextView btnShared = rootView.findViewById(id);
      if (btnShared == null) {
        break missingId;
      }

      id = R.id.btn_show_mode;
      missingId = "btnShowMode";
      ShapeTextView btnShowMode = rootView.findViewById(id);
      if (btnShowMode == null) {
        break missingId;
      }

      id = R.id.iv_select;
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      missingId = "layoutRefresh";
      View layoutRefresh = rootView.findViewById(id);
      if (layoutRefresh == null) {
        break missingId;
      }
      // The refresh list is wrapped right after its null check, before the remaining lookups run.
      CommonRefreshListBinding binding_layoutRefresh = CommonRefreshListBinding.bind(layoutRefresh);

      id = R.id.ll_float;
      missingId = "llFloat";
      ShapeLinearLayout llFloat = rootView.findViewById(id);
      if (llFloat == null) {
        break missingId;
      }

      id = R.id.tv_commission;
      missingId = "tvCommission";
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tv_default;
      missingId = "tvDefault";
      TextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      missingId = "tvSelectCount";
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type raises
      // ClassCastException after all fourteen lookups succeeded.
      return new FragmentShareSelectBinding((LinearLayout) rootView, btnDownload, btnHideUnshared,
          btnPriceSetting, btnSetting, btnShared, btnShowMode, ivSelect, binding_layoutRefresh,
          llFloat, tvCommission, tvDefault, tvDiscount, tvPrice, tvSelectCount);
    }
    // Example: when only tv_select_count is absent, the thirteen earlier lookups succeed, the
    // refresh list is already wrapped, and the exception names tvSelectCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
