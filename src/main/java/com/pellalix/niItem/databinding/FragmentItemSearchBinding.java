/*
 * Binds R.layout.fragment_item_search, a LinearLayout holding a SuperButton, a ClearEditText, two
 * included layouts and a result FrameLayout. bind finds each child by ID in order. The two
 * includes are found as plain Views and wrapped by CommonToolbarBinding.bind and
 * SSearchHistoryCellBinding.bind, so callers reach their inner views through nested binding
 * objects. The first absent ID raises a NullPointerException; otherwise the constructor stores
 * everything in public final fields.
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

public final class FragmentItemSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btSearch;

  @NonNull
  public final ClearEditText etSearchContent;

  /**
   * A nested CommonToolbarBinding built from the view at R.id.ll_toolbar, not that view itself.
   */
  @NonNull
  public final CommonToolbarBinding llToolbar;

  /**
   * Nested binding for the search history include; its children come from
   * SSearchHistoryCellBinding, not from this class.
   */
  @NonNull
  public final SSearchHistoryCellBinding searchHistory;

  @NonNull
  public final FrameLayout searchResult;

  public FragmentItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btSearch, @NonNull ClearEditText etSearchContent,
      @NonNull CommonToolbarBinding llToolbar, @NonNull SSearchHistoryCellBinding searchHistory,
      @NonNull FrameLayout searchResult) {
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
  public static FragmentItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false; attachToParent as true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingView: {
      missingId = "btSearch";
      SuperButton btSearch = rootView.findViewById(R.id.bt_search);
      if (btSearch == null) {
        break missingView;
      }

      missingId = "etSearchContent";
      ClearEditText etSearchContent = rootView.findViewById(R.id.et_search_content);
      if (etSearchContent == null) {
        break missingView;
      }

      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingView;
      }
      // Runs only after the null check. An exception from this nested bind ends the method before
      // searchHistory is looked up.
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      missingId = "searchHistory";
      View searchHistory = rootView.findViewById(R.id.search_history);
      if (searchHistory == null) {
        break missingView;
      }
      // The second nested bind. It runs after the toolbar has been bound and before searchResult
      // is checked, so a failure here hides whether search_result exists.
      SSearchHistoryCellBinding binding_searchHistory = SSearchHistoryCellBinding.bind(searchHistory);

      missingId = "searchResult";
      FrameLayout searchResult = rootView.findViewById(R.id.search_result);
      if (searchResult == null) {
        break missingView;
      }

      // The cast requires the layout's top element to be a LinearLayout; both nested bindings have
      // already been built by this point.
      return new FragmentItemSearchBinding((LinearLayout) rootView, btSearch, etSearchContent,
          binding_llToolbar, binding_searchHistory, searchResult);
    }
    // Only reached through a break; the message carries the field-style name, such as
    // "searchResult", not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
