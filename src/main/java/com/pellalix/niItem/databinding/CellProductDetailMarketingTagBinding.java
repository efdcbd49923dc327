/*
 * Wraps the marketing-tag cell. inflate creates R.layout.cell_product_detail_marketing_tag,
 * attaches it to the parent only on request, and passes the root to bind. bind takes the two
 * required text views, tv_dispatch and tv_marketing_tag, from the LinearLayout root. If either
 * view is absent, bind throws a NullPointerException naming it; a root of another type fails the
 * cast.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class CellProductDetailMarketingTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDispatch;

  @NonNull
  public final ShapeTextView tvMarketingTag;

  public CellProductDetailMarketingTagBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvDispatch, @NonNull ShapeTextView tvMarketingTag) {
    this.rootView = rootView;
    this.tvDispatch = tvDispatch;
    this.tvMarketingTag = tvMarketingTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellProductDetailMarketingTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent serves only to generate suitable LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.cell_product_detail_marketing_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellProductDetailMarketingTagBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first missing view.
    String name;
    // If tv_dispatch is missing, name is still "tvDispatch" at the break, so the message names it
    // and tv_marketing_tag is never searched.
    missingId: {
      name = "tvDispatch";
      AppCompatTextView tvDispatch = rootView.findViewById(R.id.tv_dispatch);
      if (tvDispatch == null) {
        break missingId;
      }

      name = "tvMarketingTag";
      ShapeTextView tvMarketingTag = rootView.findViewById(R.id.tv_marketing_tag);
      if (tvMarketingTag == null) {
        break missingId;
      }

      return new CellProductDetailMarketingTagBinding((LinearLayout) rootView, tvDispatch,
          tvMarketingTag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
