/*
 * Binds the agentmap_list_history_item layout, a RelativeLayout root with one TextView child, to a
 * typed holder. Both inflate overloads end in bind, which looks up the child by ID. bind then
 * either returns a holder with both fields set or throws naming the missing field.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class AgentmapListHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView historyText;

  public AgentmapListHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyText) {
    this.rootView = rootView;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentmapListHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentmapListHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the parent is used for layout
    // params either way. Only a true flag triggers attachment, which needs a non-null parent.
    View root = inflater.inflate(R.layout.agentmap_list_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentmapListHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "historyText";
      // A null rootView fails at this call, before any label logic runs.
      TextView historyText = rootView.findViewById(R.id.history_text);
      if (historyText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown
      // even though the child was found.
      return new AgentmapListHistoryItemBinding((RelativeLayout) rootView, historyText);
    }
    // Only the break path reaches this, giving "Missing required view with ID: historyText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
