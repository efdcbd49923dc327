/*
 * Binds the views of one make-sure brand item layout, rooted at a ConstraintLayout, to typed
 * fields: an image, a ServiceTagView and several text views. bind checks ten ids under the given
 * root in a fixed order. It stops with an exception naming the first absent id, and otherwise
 * passes all of them to the constructor. Only bind is offered, so the item view must already be
 * inflated.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nicommon.view.ServiceTagView;
import com.pellalix.niplaceorder.R;

public final class ItemMakeSureBrandBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoods;

  @NonNull
  public final ServiceTagView stvTag;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final TextView tvDeliverInfo;

  @NonNull
  public final AppCompatTextView tvGoodsCount;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSecKillPrice;

  @NonNull
  public final AppCompatTextView tvSku;

  /**
   * Parameters follow bind's lookup order. tvDeliver and tvDeliverInfo are both TextView, and
   * tvPrice and tvSecKillPrice are both AppCompatTextView, so swapping either pair would compile
   * but bind the wrong views.
   */
  public ItemMakeSureBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView ivGoods,
      @NonNull ServiceTagView stvTag, @NonNull AppCompatTextView tvBrandName,
      @NonNull TextView tvDeliver, @NonNull TextView tvDeliverInfo,
      @NonNull AppCompatTextView tvGoodsCount, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvSecKillPrice, @NonNull AppCompatTextView tvSku) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.stvTag = stvTag;
    this.tvBrandName = tvBrandName;
    this.tvDeliverInfo = tvDeliverInfo;
    this.tvGoodsCount = tvGoodsCount;
    this.tvPrice = tvPrice;
    this.tvSecKillPrice = tvSecKillPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires every one of the ten ids; tv_deliver and tv_deliver_info are checked separately, so
   * the layout must contain both.
   */
  @NonNull
  public static ItemMakeSureBrandBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its name for the error message.
    String missingId;
    missingId: {
      // The first check: cl_content must resolve to a ConstraintLayout, otherwise the implicit
      // cast from findViewById throws ClassCastException.
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        missingId = "clContent";
        break missingId;
      }

      AppCompatImageView ivGoods = rootView.findViewById(R.id.iv_goods);
      if (ivGoods == null) {
        missingId = "ivGoods";
        break missingId;
      }

      // stv_tag must be a ServiceTagView; a view of another type with this id fails the cast.
      ServiceTagView stvTag = rootView.findViewById(R.id.stv_tag);
      if (stvTag == null) {
        missingId = "stvTag";
        break missingId;
      }

      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        missingId = "tvBrandName";
        break missingId;
      }

      TextView tvDeliver = rootView.findViewById(R.id.tv_deliver);
      if (tvDeliver == null) {
        missingId = "tvDeliver";
        break missingId;
      }

      TextView tvDeliverInfo = rootView.findViewById(R.id.tv_deliver_info);
      if (tvDeliverInfo == null) {
        missingId = "tvDeliverInfo";
        break missingId;
      }

      AppCompatTextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
      if (tvGoodsCount == null) {
        missingId = "tvGoodsCount";
        break missingId;
      }

      AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      AppCompatTextView tvSecKillPrice = rootView.findViewById(R.id.tv_sec_kill_price);
      if (tvSecKillPrice == null) {
        missingId = "tvSecKillPrice";
        break missingId;
      }

      AppCompatTextView tvSku = rootView.findViewById(R.id.tv_sku);
      if (tvSku == null) {
        missingId = "tvSku";
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMakeSureBrandBinding((ConstraintLayout) rootView, clContent, ivGoods, stvTag,
          tvBrandName, tvDeliver, tvDeliverInfo, tvGoodsCount, tvPrice, tvSecKillPrice, tvSku);
    }
    // Example: a layout without tv_sku reaches this line after nine successful lookups and reports
    // tvSku.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
