/*
 * Binds the simple_switch_item_layout layout, a LinearLayout root holding a Switch and a TextView,
 * to a typed holder. Both inflate overloads build the tree and pass it to bind. bind looks up the
 * switch first, then the text view. It builds the holder only when both exist, otherwise it throws
 * naming the first missing one.
 */
package com.dianping.shield.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dianping.shield.core.R;

public final class SimpleSwitchItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView textView;

  public SimpleSwitchItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Switch switchView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSwitchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. The explicit
    // addView attaches once when the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.simple_switch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSwitchItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "switchView";
      // If this lookup fails, the text view lookup is skipped and the error names switchView.
      Switch switchView = rootView.findViewById(R.id.switch_view);
      if (switchView == null) {
        break missingId;
      }

      missingId = "textView";
      // Reached only when the switch exists, so a failure here names textView.
      TextView textView = rootView.findViewById(R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      // The unchecked cast demands a LinearLayout root; another type throws ClassCastException
      // despite both children being present.
      return new SimpleSwitchItemLayoutBinding((LinearLayout) rootView, switchView, textView);
    }
    // For example, a tree holding text_view but not switch_view gives "Missing required view with
    // ID: switchView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
