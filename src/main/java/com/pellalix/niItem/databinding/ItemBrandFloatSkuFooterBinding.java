/*
 * Binds a FrameLayout footer holding a fold ShapeButton and a more control, found by IDs btn_fold
 * and btn_more. bind checks btn_fold first, then btn_more, and throws with the name of the first
 * one absent. Otherwise it returns typed access to both.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niitem.R;

public final class ItemBrandFloatSkuFooterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnFold;

  @NonNull
  public final TextView btnMore;

  public ItemBrandFloatSkuFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnFold, @NonNull TextView btnMore) {
    this.rootView = rootView;
    this.btnFold = btnFold;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandFloatSkuFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_fold;
      missingId = "btnFold";
      ShapeButton btnFold = rootView.findViewById(id);
      if (btnFold == null) {
        break missingId;
      }

      id = R.id.btn_more;
      missingId = "btnMore";
      // btn_more is read as a plain TextView, so a TextView or any subclass of it at that ID
      // satisfies the lookup.
      TextView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a FrameLayout for the cast.
      return new ItemBrandFloatSkuFooterBinding((FrameLayout) rootView, btnFold, btnMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
