/*
 * Binds the fragment_wph_area_selected layout's sliding tab strip and view pager to typed fields
 * under a LinearLayout root. bind looks up the tab layout before the pager and throws a
 * NullPointerException naming whichever one is missing first. inflate creates the tree unattached,
 * adds it to parent only when asked, and then binds it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pellalix.niitem.R;

public final class FragmentWphAreaSelectedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout layoutTab;

  @NonNull
  public final ViewPager viewPager;

  public FragmentWphAreaSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout layoutTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWphAreaSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wph_area_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWphAreaSelectedBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so if both ids are absent the message names only
    // layoutTab.
    missingId: {
      missingId = "layoutTab";
      SlidingTabLayout layoutTab = rootView.findViewById(R.id.layout_tab);
      if (layoutTab == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentWphAreaSelectedBinding((LinearLayout) rootView, layoutTab, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
