/*
 * Binds a layout whose root is itself a SuperButton and which must contain a SuperButton with ID
 * bt_type. Both are kept, or a NullPointerException names btType.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

public final class ItemCouponTypeBinding implements ViewBinding {
  @NonNull
  public final SuperButton rootView;

  @NonNull
  public final SuperButton btType;

  public ItemCouponTypeBinding(@NonNull SuperButton rootView, @NonNull SuperButton btType) {
    this.rootView = rootView;
    this.btType = btType;
  }

  @Override
  @NonNull
  public SuperButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponTypeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // View.findViewById checks the view itself before its children, so btType is the same object
      // as rootView when the root carries this ID.
      SuperButton btType = rootView.findViewById(R.id.bt_type);
      if (btType == null) {
        missingId = "btType";
        break missingId;
      }

      return new ItemCouponTypeBinding((SuperButton) rootView, btType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
