/*
 * Gives typed access to the views of the cell_brand_activity layout under a FrameLayout root: a
 * forward button, a shelves-status button, an activity type icon, brand logo and name, a main list
 * and an activity tag list, a countdown text and a coupon label. inflate creates the layout and
 * passes its root to bind. bind finds ten children by id in a fixed order and fails on the first
 * one missing. getRoot returns the FrameLayout that bind was given.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

/**
 * All view fields are final and non-null once built, since bind only calls the constructor after
 * every lookup has returned a view.
 */
public final class CellBrandActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView brandForwardButton;

  @NonNull
  public final SuperButton shelvesStatusButton;

  @NonNull
  public final AppCompatImageView activityTypeIcon;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RecyclerView activityTagList;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatTextView countDown;

  @NonNull
  public final ShapeTextView coupon;

  public CellBrandActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView brandForwardButton, @NonNull SuperButton shelvesStatusButton,
      @NonNull FrameLayout itemBackground, @NonNull AppCompatImageView activityTypeIcon,
      @NonNull AppCompatImageView brandLogo, @NonNull RecyclerView list,
      @NonNull RecyclerView activityTagList, @NonNull AppCompatTextView brandName,
      @NonNull AppCompatTextView countDown, @NonNull ShapeTextView coupon) {
    this.rootView = rootView;
    this.brandForwardButton = brandForwardButton;
    this.shelvesStatusButton = shelvesStatusButton;
    this.activityTypeIcon = activityTypeIcon;
    this.brandLogo = brandLogo;
    this.list = list;
    this.activityTagList = activityTagList;
    this.brandName = brandName;
    this.countDown = countDown;
    this.coupon = coupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToRoot false the call returns the
    // inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.cell_brand_activity, parent, false);
    // A true attachToParent with a null parent throws, because addView is called on parent without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandActivityBinding bind(@NonNull View rootView) {
    // Each lookup first records the id name in missingId, so the break that follows a null result
    // leaves the block with that name; if tv_brand_name were absent, bind would stop after eight
    // lookups and report tvBrandName, skipping tv_count_down and tv_coupon.
    String missingId;
    missingId: {
      missingId = "btBrandForward";
      ShapeTextView brandForwardButton = rootView.findViewById(R.id.bt_brand_forward);
      if (brandForwardButton == null) {
        break missingId;
      }

      missingId = "btShelvesStatus";
      SuperButton shelvesStatusButton = rootView.findViewById(R.id.bt_shelves_status);
      if (shelvesStatusButton == null) {
        break missingId;
      }

      missingId = "flItemBg";
      FrameLayout itemBackground = rootView.findViewById(R.id.fl_item_bg);
      if (itemBackground == null) {
        break missingId;
      }

      missingId = "ivActivityType";
      AppCompatImageView activityTypeIcon = rootView.findViewById(R.id.iv_activity_type);
      if (activityTypeIcon == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      AppCompatImageView brandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (brandLogo == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView list = rootView.findViewById(R.id.rv_list);
      if (list == null) {
        break missingId;
      }

      missingId = "rvListActivityTag";
      RecyclerView activityTagList = rootView.findViewById(R.id.rv_list_activity_tag);
      if (activityTagList == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView brandName = rootView.findViewById(R.id.tv_brand_name);
      if (brandName == null) {
        break missingId;
      }

      missingId = "tvCountDown";
      AppCompatTextView countDown = rootView.findViewById(R.id.tv_count_down);
      if (countDown == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      ShapeTextView coupon = rootView.findViewById(R.id.tv_coupon);
      if (coupon == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast requires the root to be a
      // FrameLayout, else ClassCastException.
      return new CellBrandActivityBinding((FrameLayout) rootView, brandForwardButton,
          shelvesStatusButton, itemBackground, activityTypeIcon, brandLogo, list, activityTagList,
          brandName, countDown, coupon);
    }
    // Reached only through a break, so exactly one id, the first missing in lookup order, appears
    // in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
