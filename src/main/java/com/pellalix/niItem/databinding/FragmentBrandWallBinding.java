/*
 * Binds the brand wall layout, exposing the hot and preheat brand sections, the category list, a
 * ViewPager and an included toolbar. inflate() produces the view tree and bind() resolves ten
 * children by ID in a fixed order. bind() throws a NullPointerException naming the first absent
 * child; otherwise it builds the binding around the root LinearLayout. The toolbar child is
 * wrapped in BrandToolbarCellBinding, so its own views are reached through the toolbar field.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pellalix.niitem.R;

public final class FragmentBrandWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHotBrand;

  @NonNull
  public final LinearLayout llPreBrand;

  @NonNull
  public final RecyclerView rvCategoryList;

  @NonNull
  public final BrandToolbarCellBinding toolbar;

  @NonNull
  public final AppCompatTextView tvHotBrand;

  @NonNull
  public final AppCompatTextView tvPreBrand;

  @NonNull
  public final AppCompatTextView viewHotBrand;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatTextView viewPreBrand;

  // llRight is checked for presence but not kept
  public FragmentBrandWallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHotBrand, @NonNull LinearLayout llPreBrand,
      @NonNull LinearLayout llRight,
      @NonNull RecyclerView rvCategoryList, @NonNull BrandToolbarCellBinding toolbar,
      @NonNull AppCompatTextView tvHotBrand, @NonNull AppCompatTextView tvPreBrand,
      @NonNull AppCompatTextView viewHotBrand, @NonNull ViewPager viewPager,
      @NonNull AppCompatTextView viewPreBrand) {
    this.rootView = rootView;
    this.llHotBrand = llHotBrand;
    this.llPreBrand = llPreBrand;
    this.rvCategoryList = rvCategoryList;
    this.toolbar = toolbar;
    this.tvHotBrand = tvHotBrand;
    this.tvPreBrand = tvPreBrand;
    this.viewHotBrand = viewHotBrand;
    this.viewPager = viewPager;
    this.viewPreBrand = viewPreBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params, then calls addView itself
    // when attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_brand_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandWallBinding bind(@NonNull View rootView) {
    String missingId;
    // Before each lookup the field name is written to missingId, so whichever child breaks out is
    // the one named in the exception.
    missingId: {
      missingId = "llHotBrand";
      LinearLayout llHotBrand = rootView.findViewById(R.id.ll_hot_brand);
      if (llHotBrand == null) {
        break missingId;
      }

      missingId = "llPreBrand";
      LinearLayout llPreBrand = rootView.findViewById(R.id.ll_pre_brand);
      if (llPreBrand == null) {
        break missingId;
      }

      // Because llRight is still a required lookup, a layout without ll_right makes bind() throw
      // even though the binding exposes no field for it.
      missingId = "llRight";
      LinearLayout llRight = rootView.findViewById(R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      missingId = "rvCategoryList";
      RecyclerView rvCategoryList = rootView.findViewById(R.id.rv_category_list);
      if (rvCategoryList == null) {
        break missingId;
      }

      missingId = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its root has been confirmed non-null.
      BrandToolbarCellBinding binding_toolbar = BrandToolbarCellBinding.bind(toolbar);

      missingId = "tvHotBrand";
      AppCompatTextView tvHotBrand = rootView.findViewById(R.id.tv_hot_brand);
      if (tvHotBrand == null) {
        break missingId;
      }

      missingId = "tvPreBrand";
      AppCompatTextView tvPreBrand = rootView.findViewById(R.id.tv_pre_brand);
      if (tvPreBrand == null) {
        break missingId;
      }

      missingId = "viewHotBrand";
      AppCompatTextView viewHotBrand = rootView.findViewById(R.id.view_hot_brand);
      if (viewHotBrand == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      missingId = "viewPreBrand";
      AppCompatTextView viewPreBrand = rootView.findViewById(R.id.view_pre_brand);
      if (viewPreBrand == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. The argument order must match
      // the constructor's, with llRight in fourth place.
      return new FragmentBrandWallBinding((LinearLayout) rootView, llHotBrand, llPreBrand, llRight,
          rvCategoryList, binding_toolbar, tvHotBrand, tvPreBrand, viewHotBrand, viewPager,
          viewPreBrand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
