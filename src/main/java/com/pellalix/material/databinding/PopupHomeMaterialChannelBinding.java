/*
 * Holds the popup_home_material_channel layout's LinearLayout root, its ShapeFrameLayout content
 * container and its RecyclerView. The one-argument inflate delegates with no parent and no
 * attaching, which yields a detached view. The three-argument form inflates the layout, attaches
 * it to the parent if asked, and passes the root to bind, which finds both children by ID or
 * throws.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.material.R;

public final class PopupHomeMaterialChannelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeFrameLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public PopupHomeMaterialChannelBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeFrameLayout contentContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeMaterialChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false keeps the three-argument overload from ever calling
    // addView, so no parent is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeMaterialChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's LinearLayout root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_home_material_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeMaterialChannelBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // A failed lookup leaves missingId naming that view. For example, a root holding
    // content_container but lacking recycler_view throws with a message ending in recyclerView.
    missingId: {
      missingId = "contentContainer";
      ShapeFrameLayout contentContainer = rootView.findViewById(R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are found, and throws
      // ClassCastException for any other root type.
      return new PopupHomeMaterialChannelBinding((LinearLayout) rootView, contentContainer,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
