/*
 * Binds a section layout with two more-controls, a horizontal scroll area, a title image, an
 * indicator row, a tab row and a list. inflate builds the tree from its layout resource and passes
 * it to bind. bind looks up seven children by ID in a fixed order. It builds the binding only when
 * all seven are present, and otherwise throws naming the first one absent. The fields it exposes
 * are final and set once by the constructor.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;

public final class CellBurstTypeBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btMore1;

  @NonNull
  public final SuperButton btMore2;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public CellBurstTypeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView btMore1, @NonNull SuperButton btMore2,
      @NonNull HorizontalScrollView hScrollview, @NonNull AppCompatImageView ivTitle,
      @NonNull LinearLayout llIndicator, @NonNull LinearLayout llTabLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btMore1 = btMore1;
    this.btMore2 = btMore2;
    this.llIndicator = llIndicator;
    this.llTabLayout = llTabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBurstTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the new root that bind expects. A given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.cell_burst_type, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBurstTypeBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // A null from any of the seven lookups breaks out of this labeled block, so the return runs
    // only after every lookup has succeeded.
    missingId: {
      missingId = "btMore1";
      AppCompatImageView btMore1 = rootView.findViewById(R.id.bt_more_1);
      if (btMore1 == null) {
        break missingId;
      }

      missingId = "btMore2";
      SuperButton btMore2 = rootView.findViewById(R.id.bt_more_2);
      if (btMore2 == null) {
        break missingId;
      }

      // The scroll area is required like the others, so a layout lacking h_scrollview fails bind
      // even though the other children were found.
      missingId = "hScrollview";
      HorizontalScrollView hScrollview = rootView.findViewById(R.id.h_scrollview);
      if (hScrollview == null) {
        break missingId;
      }

      missingId = "ivTitle";
      AppCompatImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      missingId = "llIndicator";
      LinearLayout llIndicator = rootView.findViewById(R.id.ll_indicator);
      if (llIndicator == null) {
        break missingId;
      }

      missingId = "llTabLayout";
      LinearLayout llTabLayout = rootView.findViewById(R.id.ll_tab_layout);
      if (llTabLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new CellBurstTypeBinding((ShapeConstraintLayout) rootView, btMore1, btMore2,
          hScrollview, ivTitle, llIndicator, llTabLayout, recyclerView);
    }
    // Example: bt_more_1, bt_more_2, h_scrollview, iv_title and ll_indicator are found but
    // ll_tab_layout is not, so missingId is llTabLayout and the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
