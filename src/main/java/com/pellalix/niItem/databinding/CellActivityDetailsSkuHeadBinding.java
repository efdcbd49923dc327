/*
 * Binds a HorizontalScrollView root with a LinearLayout found under ll_tab_layout. inflate loads
 * R.layout.cell_activity_details_sku_head and passes its root to bind. bind requires both
 * h_scrollview and ll_tab_layout to be found under that root, in that order, before it builds the
 * binding.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellActivityDetailsSkuHeadBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout llTabLayout;

  public CellActivityDetailsSkuHeadBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hScrollview, @NonNull LinearLayout llTabLayout) {
    this.rootView = rootView;
    this.llTabLayout = llTabLayout;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsSkuHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached, so the value returned is the scroll view rather than parent,
    // as the cast in bind requires.
    View root = inflater.inflate(R.layout.cell_activity_details_sku_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsSkuHeadBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing.
    String missingId;
    missingId: {
      // findViewById also checks the root's own ID, so h_scrollview is satisfied when the root
      // scroll view itself carries that ID as well as when a nested view does.
      missingId = "hScrollview";
      HorizontalScrollView hScrollview = (HorizontalScrollView) rootView.findViewById(R.id.h_scrollview);
      if (hScrollview == null) {
        break missingId;
      }

      missingId = "llTabLayout";
      LinearLayout llTabLayout = (LinearLayout) rootView.findViewById(R.id.ll_tab_layout);
      if (llTabLayout == null) {
        break missingId;
      }

      // The root must itself be a HorizontalScrollView for this cast to succeed.
      return new CellActivityDetailsSkuHeadBinding((HorizontalScrollView) rootView, hScrollview,
          llTabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
