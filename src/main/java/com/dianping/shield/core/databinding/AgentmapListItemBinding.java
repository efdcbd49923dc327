/*
 * Binds the agentmap_list_item layout, a LinearLayout root holding two TextViews, to a typed
 * holder. inflate with only an inflater delegates with a null parent and no attach. Both paths
 * then call bind, which resolves the children in declared order. The first absent child stops the
 * process with an exception, so the constructor is reached only when both lookups succeed.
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

public final class AgentmapListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agentmapItemAgentClassname;

  @NonNull
  public final TextView agentmapItemAgentkey;

  public AgentmapListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agentmapItemAgentClassname, @NonNull TextView agentmapItemAgentkey) {
    this.rootView = rootView;
    this.agentmapItemAgentClassname = agentmapItemAgentClassname;
    this.agentmapItemAgentkey = agentmapItemAgentkey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentmapListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentmapListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below does it. That path
    // assumes a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.agentmap_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentmapListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "agentmapItemAgentClassname";
      // The label is set before each lookup, so a break always reports the view that was just
      // sought.
      TextView agentmapItemAgentClassname = rootView.findViewById(R.id.agentmap_item_agent_classname);
      if (agentmapItemAgentClassname == null) {
        break missingId;
      }

      missingId = "agentmapItemAgentkey";
      // Checked only after the class-name view was found. If both views are missing, only
      // agentmapItemAgentClassname is named.
      TextView agentmapItemAgentkey = rootView.findViewById(R.id.agentmap_item_agentkey);
      if (agentmapItemAgentkey == null) {
        break missingId;
      }

      // The LinearLayout cast is unchecked. A root of another type throws ClassCastException here
      // after both lookups have passed.
      return new AgentmapListItemBinding((LinearLayout) rootView, agentmapItemAgentClassname,
          agentmapItemAgentkey);
    }
    // For instance, a tree holding agentmap_item_agent_classname but no agentmap_item_agentkey
    // yields "Missing required view with ID: agentmapItemAgentkey".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
