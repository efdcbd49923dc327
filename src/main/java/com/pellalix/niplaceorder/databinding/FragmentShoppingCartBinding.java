/*
 * Connects the views of the fragment_shopping_cart layout to typed fields. inflate builds the view
 * tree and calls bind. bind checks nineteen ids under the root in a fixed order, wraps the
 * ll_toolbar view in CommonToolbarBinding, and passes the results to the constructor. A single
 * missing id stops the binding with an exception that names it, so the layout and this class must
 * agree on every id. The stored fields all point into that one inflated tree.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niplaceorder.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btHome;

  @NonNull
  public final ShapeButton btManager;

  @NonNull
  public final FrameLayout flMask;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout llMoneyRoot;

  /**
   * A nested binding over the ll_toolbar view rather than a view itself.
   */
  @NonNull
  public final CommonToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView tvAllCount;

  @NonNull
  public final AppCompatTextView tvAllPrice;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  /**
   * Parameters follow the same order as the lookups in bind, which matters because neighbours
   * share types: swapping tvAllCount and tvAllPrice, both AppCompatTextView, would still compile
   * but bind the wrong views.
   */
  public FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btDiscountDetails, @NonNull ShapeButton btHome,
      @NonNull ShapeButton btManager, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flMask, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutEmpty, @NonNull LinearLayout llMoneyRoot,
      @NonNull CommonToolbarBinding toolbar, @NonNull LinearLayout llTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull AppCompatTextView tvAllCount, @NonNull AppCompatTextView tvAllPrice,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvManage, @NonNull AppCompatTextView tvSelectAll,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btHome = btHome;
    this.btManager = btManager;
    this.flMask = flMask;
    this.layoutDetails = layoutDetails;
    this.layoutEmpty = layoutEmpty;
    this.llMoneyRoot = llMoneyRoot;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvAllCount = tvAllCount;
    this.tvAllPrice = tvAllPrice;
    this.tvDiscount = tvDiscount;
    this.tvManage = tvManage;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent provide the root's layout parameters without attaching
    // it yet.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its name for the error message.
    String missingId;
    missingId: {
      // The first check is bt_discount_details; a layout lacking it fails here before any other
      // view is examined.
      ShapeButton btDiscountDetails = rootView.findViewById(R.id.bt_discount_details);
      if (btDiscountDetails == null) {
        missingId = "btDiscountDetails";
        break missingId;
      }

      ShapeButton btHome = rootView.findViewById(R.id.bt_home);
      if (btHome == null) {
        missingId = "btHome";
        break missingId;
      }

      ShapeButton btManager = rootView.findViewById(R.id.bt_manager);
      if (btManager == null) {
        missingId = "btManager";
        break missingId;
      }

      // findViewById's generic result is cast to ConstraintLayout here, so a different view type
      // carrying cl_bottom throws ClassCastException rather than failing the null check.
      ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        missingId = "clBottom";
        break missingId;
      }

      FrameLayout flMask = rootView.findViewById(R.id.fl_mask);
      if (flMask == null) {
        missingId = "flMask";
        break missingId;
      }

      LinearLayout layoutDetails = rootView.findViewById(R.id.layout_details);
      if (layoutDetails == null) {
        missingId = "layoutDetails";
        break missingId;
      }

      LinearLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        missingId = "layoutEmpty";
        break missingId;
      }

      LinearLayout llMoneyRoot = rootView.findViewById(R.id.ll_money_root);
      if (llMoneyRoot == null) {
        missingId = "llMoneyRoot";
        break missingId;
      }

      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        missingId = "llToolbar";
        break missingId;
      }
      // ll_toolbar is fetched as a plain View and only wrapped after the null check, so
      // CommonToolbarBinding.bind never receives null from this method.
      CommonToolbarBinding toolbar = CommonToolbarBinding.bind(llToolbar);

      LinearLayout llTop = rootView.findViewById(R.id.ll_top);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        missingId = "smartRefresh";
        break missingId;
      }

      AppCompatTextView tvAllCount = rootView.findViewById(R.id.tv_all_count);
      if (tvAllCount == null) {
        missingId = "tvAllCount";
        break missingId;
      }

      AppCompatTextView tvAllPrice = rootView.findViewById(R.id.tv_all_price);
      if (tvAllPrice == null) {
        missingId = "tvAllPrice";
        break missingId;
      }

      AppCompatTextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        missingId = "tvDiscount";
        break missingId;
      }

      // tv_info is typed AppCompatTextView here, while the cart tab binding reads the same id as
      // TextView; each binding follows its own layout.
      AppCompatTextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        missingId = "tvInfo";
        break missingId;
      }

      AppCompatTextView tvManage = rootView.findViewById(R.id.tv_manage);
      if (tvManage == null) {
        missingId = "tvManage";
        break missingId;
      }

      AppCompatTextView tvSelectAll = rootView.findViewById(R.id.tv_select_all);
      if (tvSelectAll == null) {
        missingId = "tvSelectAll";
        break missingId;
      }

      // v_line is checked as a plain View, so any view type carrying this id passes.
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        missingId = "vLine";
        break missingId;
      }

      // Cast to LinearLayout; this throws ClassCastException if the layout's top view is of
      // another type.
      return new FragmentShoppingCartBinding((LinearLayout) rootView, btDiscountDetails, btHome,
          btManager, clBottom, flMask, layoutDetails, layoutEmpty, llMoneyRoot, toolbar, llTop,
          recyclerView, smartRefresh, tvAllCount, tvAllPrice, tvDiscount, tvInfo, tvManage,
          tvSelectAll, vLine);
    }
    // Example: a layout with all ids except v_line produces Missing required view with ID: vLine,
    // and only after all eighteen earlier lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
