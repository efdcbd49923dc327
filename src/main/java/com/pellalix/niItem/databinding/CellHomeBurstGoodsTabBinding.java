/*
 * Binds an inflated ConstraintLayout cell to its subtitle, title and divider views. A one-argument
 * inflate creates an unattached instance, and the three-argument form can also add it to a parent.
 * Both end in bind, which finds the children by id or throws, naming the first one missing.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellHomeBurstGoodsTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View vDivider;

  public CellHomeBurstGoodsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView subtitle, @NonNull AppCompatTextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHomeBurstGoodsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false inflates the layout without parent layout params and never
    // touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeBurstGoodsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_home_burst_goods_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeBurstGoodsTabBinding bind(@NonNull View rootView) {
    // Each lookup records the name reported if its view turns out to be missing.
    String missingId;
    missingId: {
      // The reported name follows the view id rather than the field, so a missing tv_subtitle is
      // reported as tvSubtitle, not subtitle.
      missingId = "tvSubtitle";
      ShapeTextView subtitle = rootView.findViewById(R.id.tv_subtitle);
      if (subtitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      missingId = "vDivider";
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new CellHomeBurstGoodsTabBinding((ConstraintLayout) rootView, subtitle, title,
          vDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
