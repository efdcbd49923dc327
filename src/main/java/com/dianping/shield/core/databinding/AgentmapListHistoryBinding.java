/*
 * Binds the agentmap_list_history layout, whose root must be a LinearLayout and which exposes no
 * child fields. The inflate methods build the tree and pass it to bind, which only checks and
 * casts the root.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class AgentmapListHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AgentmapListHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentmapListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentmapListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agentmap_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentmapListHistoryBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView. Casting null succeeds in
    // Java, so without this check a null argument would yield a binding holding null. Here it
    // throws with the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new AgentmapListHistoryBinding((LinearLayout) rootView);
  }
}
