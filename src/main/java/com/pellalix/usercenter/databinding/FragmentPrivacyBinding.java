/*
 * Binds the fragment_privacy layout: a LinearLayout root with a RecyclerView, an AppCompatTextView
 * and an included toolbar. The toolbar is exposed as its own CommonToolbarBinding rather than a
 * raw view. inflate produces the tree and calls bind, which resolves each child by ID and throws
 * on the first one missing.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final CommonToolbarBinding llToolbar;

  public FragmentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvPrivacy) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout root instead of parent, so bind gets the
    // view it later casts to LinearLayout.
    View view = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llToolbar";
      // The toolbar is found as a plain View and only then wrapped by CommonToolbarBinding.bind,
      // so a missing ll_toolbar is reported here as "llToolbar" before that nested bind runs.
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvPrivacy";
      AppCompatTextView tvPrivacy = (AppCompatTextView) rootView.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The constructor takes root, toolbar, list, text in that order, which differs from the
      // field declaration order, so arguments must follow the constructor signature.
      return new FragmentPrivacyBinding((LinearLayout) rootView, binding_llToolbar, recyclerView,
          tvPrivacy);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
