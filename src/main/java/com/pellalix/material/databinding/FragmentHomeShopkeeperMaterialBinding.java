/*
 * Binds the fragment_home_shopkeeper_material layout, whose root must be a ConstraintLayout. bind
 * requires both fl_container and recycler_view to resolve, checking them in that order. It throws
 * on the first one missing and names it in the message. Only the RecyclerView is stored as a field
 * alongside the root.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.material.R;

public final class FragmentHomeShopkeeperMaterialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentHomeShopkeeperMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeShopkeeperMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_shopkeeper_material, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeShopkeeperMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_container;
      missingId = "flContainer";
      // A view found under this ID that is not a FrameLayout throws ClassCastException at this
      // assignment instead of taking the null path.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentHomeShopkeeperMaterialBinding((ConstraintLayout) rootView, container,
          recyclerView);
    }
    // The message carries the camel-case name recorded before the failed lookup, such as
    // "flContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
