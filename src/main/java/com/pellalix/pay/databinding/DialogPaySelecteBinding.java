/*
 * Holds typed references to the root ConstraintLayout and four child views of an inflated layout,
 * so callers reach them without repeated lookups. The static bind method finds each child under a
 * given root and either builds the holder or throws, and getRoot hands back the top-level layout
 * for attaching to a parent.
 */
package com.pellalix.pay.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.pay.R;

public final class DialogPaySelecteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btPay;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvMoney;

  public DialogPaySelecteBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btPay,
      @NonNull TextView btnWechat, @NonNull ImageView ivClose, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btPay = btPay;
    this.btnWechat = btnWechat;
    this.ivClose = ivClose;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySelecteBinding bind(@NonNull View rootView) {
    // missingId is overwritten before every lookup, so when a lookup returns null the break leaves
    // the block and the exception names that view; for example, if bt_pay is found but btn_wechat
    // is not, the message ends in btnWechat.
    String missingId;
    missingId: {
      missingId = "btPay";
      ShapeButton btPay = (ShapeButton) rootView.findViewById(R.id.bt_pay);
      if (btPay == null) {
        break missingId;
      }

      missingId = "btnWechat";
      TextView btnWechat = (TextView) rootView.findViewById(R.id.btn_wechat);
      if (btnWechat == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogPaySelecteBinding((ConstraintLayout) rootView, btPay, btnWechat, ivClose,
          tvMoney);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
