/*
 * Binds the cell_brand_domain_coupons layout, a ConstraintLayout holding a shaped background
 * frame, a button background frame with an icon, and a RecyclerView. inflate creates the layout
 * under the parent's layout params and passes the root to bind. bind looks up the four children in
 * a fixed order, stores each in a final field, and throws naming the first id it could not find.
 * getRoot returns the ConstraintLayout that bind received.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class CellBrandDomainCouponsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeFrameLayout bgView;

  @NonNull
  public final FrameLayout buttonBg;

  @NonNull
  public final AppCompatImageView buttonIcon;

  @NonNull
  public final RecyclerView recyclerView;

  public CellBrandDomainCouponsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeFrameLayout bgView, @NonNull FrameLayout buttonBg,
      @NonNull AppCompatImageView buttonIcon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.buttonBg = buttonBg;
    this.buttonIcon = buttonIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; attaching is done by addView
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_brand_domain_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainCouponsBinding bind(@NonNull View rootView) {
    // Setting missingId before each lookup ties the break to the view that failed: if iv_button
    // were missing, the message would end in ivButton and recycler_view would not be looked up.
    String missingId;
    missingId: {
      missingId = "bgView";
      ShapeFrameLayout bgView = rootView.findViewById(R.id.bg_view);
      if (bgView == null) {
        break missingId;
      }

      missingId = "flButtonBg";
      FrameLayout buttonBg = rootView.findViewById(R.id.fl_button_bg);
      if (buttonBg == null) {
        break missingId;
      }

      missingId = "ivButton";
      AppCompatImageView buttonIcon = rootView.findViewById(R.id.iv_button);
      if (buttonIcon == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new CellBrandDomainCouponsBinding((ConstraintLayout) rootView, bgView, buttonBg,
          buttonIcon, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
