/*
 * Binds a cell whose LinearLayout root holds two included layouts of the same type, each wrapped
 * in its own ItemProductRecommandBinding. bind finds the two include roots by ID, binds each
 * through ItemProductRecommandBinding.bind, and builds this binding from both. A missing include
 * root throws, naming it.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemProductRecommandBinding recommendLayout;

  @NonNull
  public final ItemProductRecommandBinding recommendLayout2;

  public CellProductRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ItemProductRecommandBinding recommendLayout,
      @NonNull ItemProductRecommandBinding recommendLayout2) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
    this.recommendLayout2 = recommendLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    missingId: {
      name = "recommendLayout";
      View recommendLayout = rootView.findViewById(R.id.recommend_layout);
      if (recommendLayout == null) {
        break missingId;
      }
      // The first include is fully bound before the second is looked up. An exception from the
      // nested bind therefore surfaces before recommend_layout2 is even checked.
      ItemProductRecommandBinding binding_recommendLayout = ItemProductRecommandBinding.bind(recommendLayout);

      name = "recommendLayout2";
      View recommendLayout2 = rootView.findViewById(R.id.recommend_layout2);
      if (recommendLayout2 == null) {
        break missingId;
      }
      ItemProductRecommandBinding binding_recommendLayout2 = ItemProductRecommandBinding.bind(recommendLayout2);

      // The two distinct IDs keep the includes apart. One shared ID would make both lookups return
      // the first matching view.
      return new CellProductRecommendBinding((LinearLayout) rootView, binding_recommendLayout,
          binding_recommendLayout2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
