package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

/**
 * Binds item_brand_float_no_more; the root is the only view.
 */
public final class ItemBrandFloatNoMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private ItemBrandFloatNoMoreBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFloatNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_float_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandFloatNoMoreBinding bind(@NonNull View rootView) {
    // The cast requires the layout root to be a FrameLayout.
    return new ItemBrandFloatNoMoreBinding((FrameLayout) rootView);
  }
}
