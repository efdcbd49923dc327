/*
 * Binds the item_home_search layout, whose root is a FrameLayout: inflate builds the view tree and
 * passes it to bind, which checks that tv_content exists before constructing the binding. Only the
 * root is kept as a field, while the text view is verified but not stored.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemHomeSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemHomeSearchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout parameters. Adding
    // the view by hand below means the returned root is the inflated view rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSearchBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; a failed lookup breaks out to report it.
    String missingId;
    missingId: {
      missingId = "tvContent";
      AppCompatTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemHomeSearchBinding((FrameLayout) rootView, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
