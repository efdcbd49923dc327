/*
 * Wraps the brand search layout, whose root must be a LinearLayout, and exposes typed references
 * to its search button, text field, toolbar, history section and result container. inflate()
 * builds the view tree and passes it to bind(). bind() looks up each child by ID in a fixed order,
 * and either builds the object or throws an exception naming the first child it could not find.
 * The toolbar and history children are wrapped by their own binding classes, so their inner views
 * are reached through llToolbar and searchHistory.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;
import com.pellalix.nikit.view.ClearEditText;
import com.evdalin.common.databinding.CommonToolbarBinding;

/**
 * 搜索
 */
public final class FragmentBrandSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btSearch;

  @NonNull
  public final ClearEditText etSearchContent;

  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final SSearchHistoryCellBinding searchHistory;

  @NonNull
  public final FrameLayout searchResult;

  /**
   * Only stores the references. Callers normally go through bind(), which has already checked
   * every argument for null.
   */
  public FragmentBrandSearchBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btSearch,
      @NonNull ClearEditText etSearchContent, @NonNull CommonToolbarBinding llToolbar,
      @NonNull SSearchHistoryCellBinding searchHistory, @NonNull FrameLayout searchResult) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etSearchContent = etSearchContent;
    this.llToolbar = llToolbar;
    this.searchHistory = searchHistory;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply the layout params without adding the
    // view yet. The view is then added by hand, so the same root reaches bind() either way. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandSearchBinding bind(@NonNull View rootView) {
    // missingId is set to each child's name just before its lookup, so a break leaves it naming
    // the child that failed. For example, if bt_search exists but et_search_content does not, the
    // message ends in "etSearchContent".
    String missingId;
    missingId: {
      missingId = "btSearch";
      SuperButton btSearch = rootView.findViewById(R.id.bt_search);
      if (btSearch == null) {
        break missingId;
      }

      missingId = "etSearchContent";
      ClearEditText etSearchContent = rootView.findViewById(R.id.et_search_content);
      if (etSearchContent == null) {
        break missingId;
      }

      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only after its root has been found, so null never reaches
      // CommonToolbarBinding.bind.
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      missingId = "searchHistory";
      View searchHistory = rootView.findViewById(R.id.search_history);
      if (searchHistory == null) {
        break missingId;
      }
      SSearchHistoryCellBinding binding_searchHistory = SSearchHistoryCellBinding.bind(searchHistory);

      missingId = "searchResult";
      FrameLayout searchResult = rootView.findViewById(R.id.search_result);
      if (searchResult == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentBrandSearchBinding((LinearLayout) rootView, btSearch, etSearchContent,
          binding_llToolbar, binding_searchHistory, searchResult);
    }
    // Reached only through a break, because the success path returns from inside the labeled
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
