/*
 * Provides typed references to the views of a cell rooted at a ShapeConstraintLayout: text and
 * image views, a ShapeTextView, a SuperButton and a nested RecyclerView. inflate builds the tree
 * from its layout and calls bind, which looks up every required child by id in a fixed order. The
 * first failed lookup ends the search and raises a NullPointerException with that view's name.
 * Otherwise bind returns a holder with final fields.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellHomeBrandActivityBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btBrandForward;

  @NonNull
  public final SuperButton btShelvesStatus;

  @NonNull
  public final AppCompatImageView ivActivityType;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  /**
   * bind only finds this nested list; nothing here gives it an adapter or layout manager, so it
   * shows no items until one is set.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvActivityTag;

  @NonNull
  public final AppCompatTextView tvBrandName;

  /**
   * Only the view is held here; nothing in this class updates its text, so any countdown must be
   * driven from outside.
   */
  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final AppCompatTextView tvTitleTag;

  /**
   * Assigns the views passed in to final fields with no lookup or null check, leaving that work to
   * bind.
   */
  public CellHomeBrandActivityBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView btBrandForward, @NonNull SuperButton btShelvesStatus,
      @NonNull AppCompatImageView ivActivityType, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull AppCompatImageView ivBrandLogoBg, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvActivityTag, @NonNull AppCompatTextView tvBrandName,
      @NonNull AppCompatTextView tvCountDown, @NonNull AppCompatTextView tvTitleTag) {
    this.rootView = rootView;
    this.btBrandForward = btBrandForward;
    this.btShelvesStatus = btShelvesStatus;
    this.ivActivityType = ivActivityType;
    this.ivBrandLogo = ivBrandLogo;
    this.rvList = rvList;
    this.tvActivityTag = tvActivityTag;
    this.tvBrandName = tvBrandName;
    this.tvCountDown = tvCountDown;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBrandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the parent still supplies layout params; attaching
    // happens only under the flag below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_home_brand_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBrandActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    // Each step sets missingId before its lookup, so a break always leaves it naming the view that
    // was not found; for example, a layout lacking tv_count_down fails with "tvCountDown".
    missingId: {
      missingId = "btBrandForward";
      ShapeTextView btBrandForward = rootView.findViewById(R.id.bt_brand_forward);
      if (btBrandForward == null) {
        break missingId;
      }

      missingId = "btShelvesStatus";
      SuperButton btShelvesStatus = rootView.findViewById(R.id.bt_shelves_status);
      if (btShelvesStatus == null) {
        break missingId;
      }

      missingId = "ivActivityType";
      AppCompatImageView ivActivityType = rootView.findViewById(R.id.iv_activity_type);
      if (ivActivityType == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (ivBrandLogo == null) {
        break missingId;
      }

      missingId = "ivBrandLogoBg";
      AppCompatImageView ivBrandLogoBg = rootView.findViewById(R.id.iv_brand_logo_bg);
      if (ivBrandLogoBg == null) {
        break missingId;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      missingId = "tvActivityTag";
      AppCompatTextView tvActivityTag = rootView.findViewById(R.id.tv_activity_tag);
      if (tvActivityTag == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break missingId;
      }

      missingId = "tvCountDown";
      AppCompatTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      missingId = "tvTitleTag";
      AppCompatTextView tvTitleTag = rootView.findViewById(R.id.tv_title_tag);
      if (tvTitleTag == null) {
        break missingId;
      }

      // Every required lookup has passed here; the cast throws ClassCastException if the root is
      // not a ShapeConstraintLayout.
      return new CellHomeBrandActivityBinding((ShapeConstraintLayout) rootView, btBrandForward,
          btShelvesStatus, ivActivityType, ivBrandLogo, ivBrandLogoBg, rvList, tvActivityTag,
          tvBrandName, tvCountDown, tvTitleTag);
    }
    // The concatenated message reads, for example, "Missing required view with ID: rvList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
