/*
 * Connects the views of the fragment_cart_main_cart_tab_new layout to typed, final fields. inflate
 * builds the view tree and passes its root to bind. bind looks up every required id under that
 * root in a fixed order, wraps the toolbar and bottom views in their own binding classes, and then
 * calls the constructor. If any lookup returns null, bind throws instead. The fields hold
 * references into that one inflated tree, so they are only as valid as those views.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niplaceorder.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentCartMainCartTabNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnHome;

  @NonNull
  public final ShapeButton btnRetry;

  /**
   * A nested binding rather than a view, created in bind from the view with id layout_bottom.
   */
  @NonNull
  public final ScBottomCellNewBinding bottomCell;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvManage;

  /**
   * Only stores the references it is given, with no checks; bind is the path that first proves
   * each view exists.
   */
  public FragmentCartMainCartTabNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnHome, @NonNull ShapeButton btnRetry,
      @NonNull ScBottomCellNewBinding bottomCell, @NonNull LinearLayout layoutEmpty,
      @NonNull CommonToolbarBinding toolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView tvGoodsCount,
      @NonNull TextView tvInfo, @NonNull AppCompatTextView tvManage) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnRetry = btnRetry;
    this.bottomCell = bottomCell;
    this.layoutEmpty = layoutEmpty;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvGoodsCount = tvGoodsCount;
    this.tvInfo = tvInfo;
    this.tvManage = tvManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartMainCartTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout parameters
    // for the root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_cart_main_cart_tab_new, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so when several views are missing the message names the
   * first one, for example btnHome before btnRetry.
   */
  @NonNull
  public static FragmentCartMainCartTabNewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its name for the error message.
    String missingId;
    missingId: {
      ShapeButton btnHome = rootView.findViewById(R.id.btn_home);
      if (btnHome == null) {
        missingId = "btnHome";
        break missingId;
      }

      ShapeButton btnRetry = rootView.findViewById(R.id.btn_retry);
      if (btnRetry == null) {
        missingId = "btnRetry";
        break missingId;
      }

      View layoutBottom = rootView.findViewById(R.id.layout_bottom);
      if (layoutBottom == null) {
        missingId = "layoutBottom";
        break missingId;
      }
      // Runs only after layout_bottom was found, so this method never hands null to the nested
      // bind.
      ScBottomCellNewBinding bottomCell = ScBottomCellNewBinding.bind(layoutBottom);

      LinearLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        missingId = "layoutEmpty";
        break missingId;
      }

      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        missingId = "llToolbar";
        break missingId;
      }
      CommonToolbarBinding toolbar = CommonToolbarBinding.bind(llToolbar);

      RecyclerView recyclerView = rootView.findViewById(R.id.recy_view);
      if (recyclerView == null) {
        // The reported name is recyView, taken from the id recy_view, not from the field name
        // recyclerView.
        missingId = "recyView";
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        missingId = "smartRefresh";
        break missingId;
      }

      AppCompatTextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        missingId = "tvGoodsCount";
        break missingId;
      }

      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        missingId = "tvInfo";
        break missingId;
      }

      AppCompatTextView tvManage = rootView.findViewById(R.id.tv_manage);
      if (tvManage == null) {
        missingId = "tvManage";
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top view is another type fails here
      // with ClassCastException even when all ids are found.
      return new FragmentCartMainCartTabNewBinding((LinearLayout) rootView, btnHome, btnRetry,
          bottomCell, layoutEmpty, toolbar, recyclerView, smartRefresh, tvGoodsCount, tvInfo,
          tvManage);
    }
    // Reached only through a break; if tv_info is absent, the message reads Missing required view
    // with ID: tvInfo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
