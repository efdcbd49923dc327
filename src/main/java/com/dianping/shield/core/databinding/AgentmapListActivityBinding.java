/*
 * Binds the agentmap_list_activity layout, with a LinearLayout root, to a holder exposing six
 * typed child views. Either inflate method creates the tree and then hands it to bind. bind
 * resolves the children one by one in a fixed order and aborts at the first that is absent. A
 * binding is therefore built only when all six lookups succeed, and the exception names just the
 * first gap.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class AgentmapListActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView spinnerText;

  public AgentmapListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconSearch, @NonNull FrameLayout searchContent,
      @NonNull EditText searchEdit, @NonNull LinearLayout searchLayout,
      @NonNull TextView searchText, @NonNull TextView spinnerText) {
    this.rootView = rootView;
    this.iconSearch = iconSearch;
    this.searchContent = searchContent;
    this.searchEdit = searchEdit;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentmapListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentmapListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument lets the parent provide layout params without attaching. The explicit
    // addView then attaches at most once, and only when the flag is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.agentmap_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentmapListActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is overwritten before each lookup, so it always holds the name of the view being
    // sought. For example, if iconSearch and searchContent are found but searchEdit is not, the
    // block exits with missingId "searchEdit". The lookups for searchLayout, searchText and
    // spinnerText never run.
    missingId: {
      missingId = "iconSearch";
      ImageView iconSearch = rootView.findViewById(R.id.icon_search);
      if (iconSearch == null) {
        break missingId;
      }

      missingId = "searchContent";
      FrameLayout searchContent = rootView.findViewById(R.id.search_content);
      if (searchContent == null) {
        break missingId;
      }

      missingId = "searchEdit";
      EditText searchEdit = rootView.findViewById(R.id.search_edit);
      if (searchEdit == null) {
        break missingId;
      }

      missingId = "searchLayout";
      LinearLayout searchLayout = rootView.findViewById(R.id.search_layout);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "searchText";
      TextView searchText = rootView.findViewById(R.id.search_text);
      if (searchText == null) {
        break missingId;
      }

      missingId = "spinnerText";
      TextView spinnerText = rootView.findViewById(R.id.spinner_text);
      if (spinnerText == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. The root cast throws
      // ClassCastException if the tree's top view is not a LinearLayout.
      return new AgentmapListActivityBinding((LinearLayout) rootView, iconSearch, searchContent,
          searchEdit, searchLayout, searchText, spinnerText);
    }
    // Only the first missing view is reported. A layout lacking both searchText and spinnerText
    // yields "Missing required view with ID: searchText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
