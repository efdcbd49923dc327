/*
 * Binds a ConstraintLayout price cell and keeps one plain ImageView and four text views as final
 * fields. inflate creates the cell from the mko_mj_price_cell layout and passes it to bind, which
 * looks up six children in a fixed order. The first child that is absent stops the lookup and is
 * named in the thrown NullPointerException. Only after all six are found is the constructor
 * called, and it receives the iv_mj view as well.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class MkoMjPriceCellBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageView rather than an AppCompat type, so the lookup accepts any ImageView subclass
   * placed under iv_mj_price.
   */
  @NonNull
  public final ImageView ivMjPrice;

  @NonNull
  public final AppCompatTextView tvMjCount;

  @NonNull
  public final AppCompatTextView tvMjDesc;

  @NonNull
  public final AppCompatTextView tvMjMoney;

  @NonNull
  public final AppCompatTextView tvMjPrice;

  // ivMj is checked on binding but not kept as a field
  public MkoMjPriceCellBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivMj,
      @NonNull ImageView ivMjPrice, @NonNull AppCompatTextView tvMjCount,
      @NonNull AppCompatTextView tvMjDesc, @NonNull AppCompatTextView tvMjMoney,
      @NonNull AppCompatTextView tvMjPrice) {
    this.rootView = rootView;
    this.ivMjPrice = ivMjPrice;
    this.tvMjCount = tvMjCount;
    this.tvMjDesc = tvMjDesc;
    this.tvMjMoney = tvMjMoney;
    this.tvMjPrice = tvMjPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout parameters during inflation, and addView runs only when
   * attachToParent is true.
   */
  @NonNull
  public static MkoMjPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mko_mj_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkoMjPriceCellBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up when the block is left early
    String missingId;
    lookup: {
      missingId = "ivMj";
      // Although the constructor drops this view, a layout without iv_mj makes bind throw with
      // ivMj in the message before any later view is checked.
      AppCompatImageView ivMj = rootView.findViewById(R.id.iv_mj);
      if (ivMj == null) {
        break lookup;
      }

      missingId = "ivMjPrice";
      ImageView ivMjPrice = rootView.findViewById(R.id.iv_mj_price);
      if (ivMjPrice == null) {
        break lookup;
      }

      missingId = "tvMjCount";
      AppCompatTextView tvMjCount = rootView.findViewById(R.id.tv_mj_count);
      if (tvMjCount == null) {
        break lookup;
      }

      missingId = "tvMjDesc";
      AppCompatTextView tvMjDesc = rootView.findViewById(R.id.tv_mj_desc);
      if (tvMjDesc == null) {
        break lookup;
      }

      missingId = "tvMjMoney";
      AppCompatTextView tvMjMoney = rootView.findViewById(R.id.tv_mj_money);
      if (tvMjMoney == null) {
        break lookup;
      }

      missingId = "tvMjPrice";
      AppCompatTextView tvMjPrice = rootView.findViewById(R.id.tv_mj_price);
      if (tvMjPrice == null) {
        break lookup;
      }

      // With all six views present the root is cast to ConstraintLayout. A root of another type
      // makes this throw ClassCastException instead.
      return new MkoMjPriceCellBinding((ConstraintLayout) rootView, ivMj, ivMjPrice, tvMjCount,
          tvMjDesc, tvMjMoney, tvMjPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
