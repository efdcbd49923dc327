/*
 * Binds a LinearLayout row that holds six product cells, each built from the same child layout.
 * bind finds the cells by ID from child_1 to child_6, and as each is found it passes it to
 * ItemBrandDomainHotSellingChildBinding.bind, so the row owns six nested child bindings that
 * expose each cell's own views. A missing cell stops the walk with an exception naming that cell.
 * A cell that is present but lacks an inner view throws from the nested bind instead, naming the
 * inner view.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ItemBrandDomainHotSellingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * childN wraps the cell found at ID child_N, so child1 through child6 follow the numbered IDs.
   */
  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child1;

  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child2;

  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child3;

  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child4;

  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child5;

  @NonNull
  public final ItemBrandDomainHotSellingChildBinding child6;

  public ItemBrandDomainHotSellingBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBrandDomainHotSellingChildBinding child1,
      @NonNull ItemBrandDomainHotSellingChildBinding child2,
      @NonNull ItemBrandDomainHotSellingChildBinding child3,
      @NonNull ItemBrandDomainHotSellingChildBinding child4,
      @NonNull ItemBrandDomainHotSellingChildBinding child5,
      @NonNull ItemBrandDomainHotSellingChildBinding child6) {
    this.rootView = rootView;
    this.child1 = child1;
    this.child2 = child2;
    this.child3 = child3;
    this.child4 = child4;
    this.child5 = child5;
    this.child6 = child6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Binds cells one at a time: if child_3 is missing, child1 and child2 are already bound and are
   * dropped when the exception is thrown.
   */
  @NonNull
  public static ItemBrandDomainHotSellingBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.child_1;
      missingId = "child1";
      View child1 = rootView.findViewById(id);
      if (child1 == null) {
        break missingId;
      }
      // The nested bind runs before the next cell is looked up, so a missing view inside cell 1 is
      // reported before a missing child_2.
      ItemBrandDomainHotSellingChildBinding child1Binding = ItemBrandDomainHotSellingChildBinding.bind(child1);

      id = R.id.child_2;
      missingId = "child2";
      View child2 = rootView.findViewById(id);
      if (child2 == null) {
        break missingId;
      }
      ItemBrandDomainHotSellingChildBinding child2Binding = ItemBrandDomainHotSellingChildBinding.bind(child2);

      id = R.id.child_3;
      missingId = "child3";
      View child3 = rootView.findViewById(id);
      if (child3 == null) {
        break missingId;
      }
      ItemBrandDomainHotSellingChildBinding child3Binding = ItemBrandDomainHotSellingChildBinding.bind(child3);

      id = R.id.child_4;
      missingId = "child4";
      View child4 = rootView.findViewById(id);
      if (child4 == null) {
        break missingId;
      }
      ItemBrandDomainHotSellingChildBinding child4Binding = ItemBrandDomainHotSellingChildBinding.bind(child4);

      id = R.id.child_5;
      missingId = "child5";
      View child5 = rootView.findViewById(id);
      if (child5 == null) {
        break missingId;
      }
      ItemBrandDomainHotSellingChildBinding child5Binding = ItemBrandDomainHotSellingChildBinding.bind(child5);

      id = R.id.child_6;
      missingId = "child6";
      View child6 = rootView.findViewById(id);
      if (child6 == null) {
        break missingId;
      }
      ItemBrandDomainHotSellingChildBinding child6Binding = ItemBrandDomainHotSellingChildBinding.bind(child6);

      // The cast assumes the row root is a LinearLayout.
      return new ItemBrandDomainHotSellingBinding((LinearLayout) rootView, child1Binding,
          child2Binding, child3Binding, child4Binding, child5Binding, child6Binding);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
