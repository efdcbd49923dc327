/*
 * Binds the fragment_account_cancellation layout: a LinearLayout root holding a SuperButton and a
 * RecyclerView, kept as final fields. inflate builds the tree and passes it to bind. bind looks up
 * each child by ID and either builds the binding or throws, naming the first child it could not
 * find.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

public final class FragmentAccountCancellationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btAccountCancellation;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAccountCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btAccountCancellation, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btAccountCancellation = btAccountCancellation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, yet
    // still uses parent for layout params; parent must be non-null when attachToParent is true, as
    // addView is called on it.
    View view = inflater.inflate(R.layout.fragment_account_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentAccountCancellationBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the view that failed, e.g.
    // a layout without bt_account_cancellation gives a message ending in "btAccountCancellation".
    missingId: {
      missingId = "btAccountCancellation";
      SuperButton btAccountCancellation =
          (SuperButton) rootView.findViewById(R.id.bt_account_cancellation);
      if (btAccountCancellation == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAccountCancellationBinding((LinearLayout) rootView, btAccountCancellation,
          recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
