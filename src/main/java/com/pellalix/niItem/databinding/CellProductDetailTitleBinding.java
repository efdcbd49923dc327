/*
 * Binds the product title cell, exposing ten required child views of a LinearLayout root along
 * with the root itself. inflate creates R.layout.cell_product_detail_title, attaches it to parent
 * only when attachToParent is true, and hands the root to bind. bind looks up the views in a fixed
 * order and stops at the first ID not found, throwing a NullPointerException that names it.
 * Otherwise it passes all ten to the constructor, which stores them unchanged.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.evdalin.common.view.WarningView;

public final class CellProductDetailTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnShare;

  /**
   * Found by ID as a LinearLayout. This class adds no children to it, so it holds whatever the
   * layout declares until callers change it.
   */
  @NonNull
  public final LinearLayout containerTags;

  @NonNull
  public final LinearLayout layoutWelfare;

  @NonNull
  public final LinearLayout llSecKill;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final TextView tvAfterSaleTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvWelfare;

  /**
   * WarningView lives in another package. The layout tag, this field and the local in bind must
   * stay in step, or the generic findViewById assignment throws ClassCastException.
   */
  @NonNull
  public final WarningView warningView;

  public CellProductDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnShare, @NonNull LinearLayout containerTags,
      @NonNull LinearLayout layoutWelfare, @NonNull LinearLayout llSecKill,
      @NonNull RecyclerView recyList, @NonNull TextView tvAfterSaleTip, @NonNull TextView tvDesc,
      @NonNull TextView tvProductTitle, @NonNull TextView tvWelfare, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.containerTags = containerTags;
    this.layoutWelfare = layoutWelfare;
    this.llSecKill = llSecKill;
    this.recyList = recyList;
    this.tvAfterSaleTip = tvAfterSaleTip;
    this.tvDesc = tvDesc;
    this.tvProductTitle = tvProductTitle;
    this.tvWelfare = tvWelfare;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root LayoutParams that fit parent.
    // The explicit addView then attaches it when requested. A null parent with attachToParent true
    // throws on addView.
    View root = inflater.inflate(R.layout.cell_product_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    // Because name is reassigned before each lookup, a break reports exactly the view searched
    // last. For example, with btn_share and container_tags present but layout_welfare missing, the
    // message ends in "layoutWelfare" and the remaining seven lookups are skipped.
    missingId: {
      name = "btnShare";
      FrameLayout btnShare = rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      name = "containerTags";
      LinearLayout containerTags = rootView.findViewById(R.id.container_tags);
      if (containerTags == null) {
        break missingId;
      }

      name = "layoutWelfare";
      LinearLayout layoutWelfare = rootView.findViewById(R.id.layout_welfare);
      if (layoutWelfare == null) {
        break missingId;
      }

      name = "llSecKill";
      LinearLayout llSecKill = rootView.findViewById(R.id.ll_sec_kill);
      if (llSecKill == null) {
        break missingId;
      }

      name = "recyList";
      RecyclerView recyList = rootView.findViewById(R.id.recy_list);
      if (recyList == null) {
        break missingId;
      }

      name = "tvAfterSaleTip";
      TextView tvAfterSaleTip = rootView.findViewById(R.id.tv_after_sale_tip);
      if (tvAfterSaleTip == null) {
        break missingId;
      }

      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      name = "tvProductTitle";
      TextView tvProductTitle = rootView.findViewById(R.id.tv_product_title);
      if (tvProductTitle == null) {
        break missingId;
      }

      name = "tvWelfare";
      TextView tvWelfare = rootView.findViewById(R.id.tv_welfare);
      if (tvWelfare == null) {
        break missingId;
      }

      name = "warningView";
      WarningView warningView = rootView.findViewById(R.id.warning_view);
      if (warningView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two views of the same type,
      // such as tvDesc and tvProductTitle, would compile but bind the wrong views.
      return new CellProductDetailTitleBinding((LinearLayout) rootView, btnShare, containerTags,
          layoutWelfare, llSecKill, recyList, tvAfterSaleTip, tvDesc, tvProductTitle, tvWelfare,
          warningView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
