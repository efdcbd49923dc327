/*
 * Wraps cell_king_kong_double_commission and keeps a ConstraintLayout root, two image views and a
 * LinearLayout card. bind looks up iv_bg, iv_theme_bg, ll_card and v_bottom in that order. The
 * first absent view ends the labeled block and is named in the thrown NullPointerException, so a
 * returned binding means all four were found. inflate inflates without attaching, adds the root to
 * parent only when asked, then delegates to bind.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellKingKongDoubleCommissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivThemeBg;

  @NonNull
  public final LinearLayout llCard;

  public CellKingKongDoubleCommissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivThemeBg,
      @NonNull LinearLayout llCard, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivThemeBg = ivThemeBg;
    this.llCard = llCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellKingKongDoubleCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attaching is
    // left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_king_kong_double_commission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellKingKongDoubleCommissionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      AppCompatImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        missingId = "ivBg";
        break missingId;
      }

      AppCompatImageView ivThemeBg = rootView.findViewById(R.id.iv_theme_bg);
      if (ivThemeBg == null) {
        missingId = "ivThemeBg";
        break missingId;
      }

      LinearLayout llCard = rootView.findViewById(R.id.ll_card);
      if (llCard == null) {
        missingId = "llCard";
        break missingId;
      }

      // v_bottom is required like the other three views. A layout missing only this view gets past
      // three checks and throws with "vBottom".
      View vBottom = rootView.findViewById(R.id.v_bottom);
      if (vBottom == null) {
        missingId = "vBottom";
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new CellKingKongDoubleCommissionBinding((ConstraintLayout) rootView, ivBg, ivThemeBg,
          llCard, vBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
