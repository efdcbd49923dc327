/*
 * Binds the cell_brand_domain_gold_head layout, a ConstraintLayout with a single Banner child
 * under id banner, the same shape as the day banner binding but for its own layout resource.
 * inflate creates the layout and hands the root to bind, which returns the binding or throws when
 * banner is missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;
import com.youth.banner.Banner;

public final class CellBrandDomainGoldHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  public CellBrandDomainGoldHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainGoldHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind; a true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.cell_brand_domain_gold_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainGoldHeadBinding bind(@NonNull View rootView) {
    // One lookup only, so a failure always reports banner.
    String missingId;
    missingId: {
      missingId = "banner";
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
      return new CellBrandDomainGoldHeadBinding((ConstraintLayout) rootView, banner);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
