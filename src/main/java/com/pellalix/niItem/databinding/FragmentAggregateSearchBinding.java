/*
 * Binds the aggregate-search fragment layout: a search button, a ClearEditText for input, a share
 * image, an included search-history cell with its own binding, a search-result LinearLayout, a
 * SlidingTabLayout and a ViewPager. inflate creates the tree without attaching, adds it to the
 * parent only on request, then runs bind. bind checks seven IDs in order and throws on the first
 * absent one.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.pellalix.niitem.R;
import com.pellalix.nikit.view.ClearEditText;

public final class FragmentAggregateSearchBinding implements ViewBinding {
public FragmentAggregateSearchBinding(@NonNull LinearLayout rootLayout, @NonNull SuperButton btSearch, @NonNull ClearEditText etSearchContent, @NonNull AppCompatImageView ivShare, @NonNull SSearchHistoryCellBinding searchHistory, @NonNull LinearLayout searchResult, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.searchButton = btSearch;
    this.etSearchContent = etSearchContent;
    this.ivShare = ivShare;
    this.searchHistory = searchHistory;
    this.searchResult = searchResult;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
}

@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final LinearLayout searchResult;

@NonNull public final SuperButton searchButton;

@NonNull public final ClearEditText etSearchContent;

@NonNull public final SlidingTabLayout tabLayout;

@NonNull public final AppCompatImageView ivShare;

@NonNull public final ViewPager viewPager;

@NonNull public final LinearLayout rootLayout;

@NonNull public final SSearchHistoryCellBinding searchHistory;

@NonNull public static FragmentAggregateSearchBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.bt_search;
        SuperButton btSearch = view.findViewById(id);
        if (btSearch == null) {
            missingId = "btSearch";
            break missing_id;
        }
        id = R.id.et_search_content;
        ClearEditText etSearchContent = view.findViewById(id);
        if (etSearchContent == null) {
            missingId = "etSearchContent";
            break missing_id;
        }
        id = R.id.iv_share;
        AppCompatImageView ivShare = view.findViewById(id);
        if (ivShare == null) {
            missingId = "ivShare";
            break missing_id;
        }
        id = R.id.search_history;
        // search_history names an included layout, so its root is fetched as a plain View and
        // passed to SSearchHistoryCellBinding.bind. The result is kept as searchHistory, a binding
        // rather than a view.
        View searchHistoryView = view.findViewById(id);
        if (searchHistoryView == null) {
            missingId = "searchHistory";
            break missing_id;
        }
        SSearchHistoryCellBinding searchHistory = SSearchHistoryCellBinding.bind(searchHistoryView);
        id = R.id.search_result;
        LinearLayout searchResult = view.findViewById(id);
        if (searchResult == null) {
            missingId = "searchResult";
            break missing_id;
        }
        id = R.id.tab_layout;
        SlidingTabLayout tabLayout = view.findViewById(id);
        if (tabLayout == null) {
            missingId = "tabLayout";
            break missing_id;
        }
        id = R.id.view_pager;
        ViewPager viewPager = view.findViewById(id);
        if (viewPager == null) {
            missingId = "viewPager";
            break missing_id;
        }
        // All seven lookups succeeded here. The root is cast to LinearLayout, which throws
        // ClassCastException for any other root class.
        return new FragmentAggregateSearchBinding((LinearLayout) view, btSearch, etSearchContent, ivShare, searchHistory, searchResult, tabLayout, viewPager);
    }
    // With search_history present but search_result absent, the included cell is bound first and
    // the exception then names searchResult.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull public static FragmentAggregateSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params on the root while returning the root itself,
    // which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_aggregate_search, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
