/*
 * Binds the fragment_home_material layout, whose root must be a LinearLayout, to a MagicIndicator,
 * a ViewPager2 and two nested bindings. For the toolbar and status bar, bind finds each root view
 * by ID and wraps it through CommonToolbarBinding.bind or StatusBarBinding.bind, storing those
 * bindings rather than the raw views. inflate creates the layout detached, attaches it only when
 * asked, and delegates to bind. bind throws at the first ID whose lookup returns null.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pellalix.material.R;
import com.evdalin.common.databinding.CommonToolbarBinding;
import com.evdalin.common.databinding.StatusBarBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeMaterialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding toolbarBinding;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final StatusBarBinding statusBarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentHomeMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding toolbarBinding, @NonNull MagicIndicator magicIndicator,
      @NonNull StatusBarBinding statusBarBinding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.magicIndicator = magicIndicator;
    this.statusBarBinding = statusBarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, so bind receives the layout's own root rather
    // than the parent; attaching below is optional.
    View root = inflater.inflate(R.layout.fragment_home_material, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.ll_toolbar;
      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so any exception from
      // CommonToolbarBinding.bind propagates before magic_indicator is looked up.
      CommonToolbarBinding binding_toolbarBinding = CommonToolbarBinding.bind(llToolbar);

      id = R.id.magic_indicator;
      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.status_bar;
      missingId = "statusBar";
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The outer binding stores only this nested binding, not the statusBar view found just
      // above.
      StatusBarBinding binding_statusBarBinding = StatusBarBinding.bind(statusBar);

      id = R.id.view_pager;
      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException after all lookups
      // succeed.
      return new FragmentHomeMaterialBinding((LinearLayout) rootView, binding_toolbarBinding,
          magicIndicator, binding_statusBarBinding, viewPager);
    }
    // Reports only the first missing ID; for example, a layout without view_pager gives "Missing
    // required view with ID: viewPager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
