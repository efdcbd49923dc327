/*
 * Binds the promotion fragment layout: an app bar, a coordinator layout, a background image, a
 * view pager, two SlidingTabLayout instances and the frame layouts named after them. The static
 * bind method looks up nine child IDs in a fixed order and throws on the first absent one.
 * Otherwise it builds the binding with the root cast to FrameLayout. Callers bind a root view they
 * already hold.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pellalix.niitem.R;

public final class FragmentActivityPromotionBinding implements ViewBinding {
public FragmentActivityPromotionBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flRoot, @NonNull FrameLayout flTabLayout, @NonNull FrameLayout flTabLayoutFloat, @NonNull AppCompatImageView ivBg, @NonNull SlidingTabLayout tabLayout, @NonNull SlidingTabLayout tabLayoutFloat, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appbarLayout;
    this.rootFrame = flRoot;
    this.tabLayoutFrame = flTabLayout;
    this.floatTabLayoutFrame = flTabLayoutFloat;
    this.ivBg = ivBg;
    this.tabLayout = tabLayout;
    this.floatTabLayout = tabLayoutFloat;
    this.viewPager = viewPager;
}

@NonNull @Override
public FrameLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final FrameLayout tabLayoutFrame;

@NonNull public final FrameLayout rootFrame;

@NonNull public final AppCompatImageView ivBg;

@NonNull public final ViewPager viewPager;

/**
 * floatTabLayout and tabLayout are distinct view instances found under different IDs, so state set
 * on one is not carried over to the other.
 */
@NonNull public final SlidingTabLayout floatTabLayout;

@NonNull public final FrameLayout floatTabLayoutFrame;

@NonNull public final SlidingTabLayout tabLayout;

/**
 * rootLayout is the view passed to bind. rootFrame is whatever findViewById returns for fl_root,
 * and that can be this same view, because the search includes the view itself.
 */
@NonNull public final FrameLayout rootLayout;

@NonNull public final AppBarLayout appBarLayout;

/**
 * The given view must be a FrameLayout, or the final cast throws ClassCastException. Every lookup
 * below must succeed before that cast is reached.
 */
@NonNull public static FragmentActivityPromotionBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.appbar_layout;
        AppBarLayout appbarLayout = view.findViewById(id);
        if (appbarLayout == null) {
            missingId = "appbarLayout";
            break missing_id;
        }
        id = R.id.coordinator_layout;
        CoordinatorLayout coordinatorLayout = view.findViewById(id);
        if (coordinatorLayout == null) {
            missingId = "coordinatorLayout";
            break missing_id;
        }
        id = R.id.fl_root;
        FrameLayout flRoot = view.findViewById(id);
        if (flRoot == null) {
            missingId = "flRoot";
            break missing_id;
        }
        id = R.id.fl_tab_layout;
        FrameLayout flTabLayout = view.findViewById(id);
        if (flTabLayout == null) {
            missingId = "flTabLayout";
            break missing_id;
        }
        id = R.id.fl_tab_layout_float;
        FrameLayout flTabLayoutFloat = view.findViewById(id);
        if (flTabLayoutFloat == null) {
            missingId = "flTabLayoutFloat";
            break missing_id;
        }
        id = R.id.iv_bg;
        AppCompatImageView ivBg = view.findViewById(id);
        if (ivBg == null) {
            missingId = "ivBg";
            break missing_id;
        }
        id = R.id.tab_layout;
        SlidingTabLayout tabLayout = view.findViewById(id);
        if (tabLayout == null) {
            missingId = "tabLayout";
            break missing_id;
        }
        // tab_layout_float is checked after tab_layout: if both are absent, the error names
        // tabLayout because that lookup runs first.
        id = R.id.tab_layout_float;
        SlidingTabLayout tabLayoutFloat = view.findViewById(id);
        if (tabLayoutFloat == null) {
            missingId = "tabLayoutFloat";
            break missing_id;
        }
        id = R.id.view_pager;
        ViewPager viewPager = view.findViewById(id);
        if (viewPager == null) {
            missingId = "viewPager";
            break missing_id;
        }
        return new FragmentActivityPromotionBinding((FrameLayout) view, appbarLayout, coordinatorLayout, flRoot, flTabLayout, flTabLayoutFloat, ivBg, tabLayout, tabLayoutFloat, viewPager);
    }
    // Reached only through a break, with missingId naming the single ID whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
