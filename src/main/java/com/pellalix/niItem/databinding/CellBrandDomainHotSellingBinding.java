/*
 * Wraps an inflated section layout and gives typed access to its title text, tab indicator and
 * list, all held in final fields. inflate builds the view tree from its layout resource and passes
 * it to bind. bind looks up each required child by ID in a fixed order and either returns a
 * binding or throws, naming the first child it could not find.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CellBrandDomainHotSellingBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clRoot;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public CellBrandDomainHotSellingBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clRoot, @NonNull FrameLayout flTitle,
      @NonNull MagicIndicator magicIndicator, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBrandDomainHotSellingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root rather than the parent, which
    // bind needs. When a parent is given, it still supplies layout params for the root. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.cell_brand_domain_hot_selling, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBrandDomainHotSellingBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing one can be reported.
    String missingId;
    // Every failed lookup breaks out of this labeled block to the single throw below, so only a
    // run where all five lookups succeed reaches the return.
    missingId: {
      missingId = "clRoot";
      ShapeConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "flTitle";
      FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
      if (flTitle == null) {
        break missingId;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeConstraintLayout. Any other root type
      // throws ClassCastException, even after all children were found.
      return new CellBrandDomainHotSellingBinding((ShapeConstraintLayout) rootView, clRoot,
          flTitle, magicIndicator, recyclerView, tvTitle);
    }
    // Example: cl_root is found but fl_title is not, so missingId still holds flTitle at the
    // break. The message then ends in flTitle, the camel-case name rather than the resource name
    // fl_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
