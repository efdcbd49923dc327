/*
 * Gives typed access to a small header layout whose root is a shaped frame holding a title frame
 * and title text. inflate creates the tree from its layout resource and hands it to bind. bind
 * finds both children by ID, or throws naming the first one absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class CellBrandDomainHotSellingBranchHeadBinding implements ViewBinding {
  @NonNull
  public final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeFrameLayout flTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CellBrandDomainHotSellingBranchHeadBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeFrameLayout flTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainHotSellingBranchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself. A given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.cell_brand_domain_hot_selling_branch_head, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainHotSellingBranchHeadBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Lookups run in order: fl_title first, then tv_title. A failure at either one skips the
    // return and reaches the throw.
    missingId: {
      missingId = "flTitle";
      ShapeFrameLayout flTitle = rootView.findViewById(R.id.fl_title);
      if (flTitle == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ShapeFrameLayout, or this cast throws ClassCastException.
      return new CellBrandDomainHotSellingBranchHeadBinding((ShapeFrameLayout) rootView, flTitle,
          tvTitle);
    }
    // Example: if fl_title exists but tv_title does not, the exception reads "Missing required
    // view with ID: tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
