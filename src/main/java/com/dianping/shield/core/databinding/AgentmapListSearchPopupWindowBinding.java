/*
 * Binds the agentmap_list_search_popup_window layout, a LinearLayout root with two TextView
 * children, to a typed holder. The inflate methods create the tree and pass it to bind. bind
 * resolves agent first and key second, returning a full holder or throwing with the first missing
 * field's name.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class AgentmapListSearchPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agent;

  @NonNull
  public final TextView key;

  public AgentmapListSearchPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agent, @NonNull TextView key) {
    this.rootView = rootView;
    this.agent = agent;
    this.key = key;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentmapListSearchPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentmapListSearchPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching while still using parent for layout params.
    // The addView below then attaches once when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.agentmap_list_search_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentmapListSearchPopupWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "agent";
      // A missing agent view exits at once, so key is never looked up in that case.
      TextView agent = rootView.findViewById(R.id.agent);
      if (agent == null) {
        break missingId;
      }

      missingId = "key";
      // Reached only when agent exists. A null here exits with missingId already switched to
      // "key".
      TextView key = rootView.findViewById(R.id.key);
      if (key == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new AgentmapListSearchPopupWindowBinding((LinearLayout) rootView, agent, key);
    }
    // The message uses the field name, e.g. "Missing required view with ID: agent" when both views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
