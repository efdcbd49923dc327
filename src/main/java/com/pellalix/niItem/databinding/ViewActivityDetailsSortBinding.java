/*
 * Binds four AppCompatTextView children inside a ConstraintLayout root. bind looks them up under
 * the given root in a fixed order and throws NullPointerException naming the first missing one.
 * Otherwise it casts the root and constructs the binding, whose public final fields callers read
 * after one bind. getRoot returns the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ViewActivityDetailsSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommissionSort;

  @NonNull
  public final AppCompatTextView tvComplexSort;

  @NonNull
  public final AppCompatTextView tvPriceSort;

  @NonNull
  public final AppCompatTextView tvSaleSort;

  /**
   * All four views share the type AppCompatTextView, so the compiler cannot catch a swapped
   * argument; callers must keep the order commission, complex, price, sale.
   */
  public ViewActivityDetailsSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCommissionSort, @NonNull AppCompatTextView tvComplexSort,
      @NonNull AppCompatTextView tvPriceSort, @NonNull AppCompatTextView tvSaleSort) {
    this.rootView = rootView;
    this.tvCommissionSort = tvCommissionSort;
    this.tvComplexSort = tvComplexSort;
    this.tvPriceSort = tvPriceSort;
    this.tvSaleSort = tvSaleSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With tv_price_sort and tv_sale_sort both absent, lookups stop at tv_price_sort and the message
   * ends with tvPriceSort.
   */
  @NonNull
  public static ViewActivityDetailsSortBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      missingId = "tvCommissionSort";
      AppCompatTextView tvCommissionSort = rootView.findViewById(R.id.tv_commission_sort);
      if (tvCommissionSort == null) {
        break missingId;
      }

      missingId = "tvComplexSort";
      AppCompatTextView tvComplexSort = rootView.findViewById(R.id.tv_complex_sort);
      if (tvComplexSort == null) {
        break missingId;
      }

      missingId = "tvPriceSort";
      AppCompatTextView tvPriceSort = rootView.findViewById(R.id.tv_price_sort);
      if (tvPriceSort == null) {
        break missingId;
      }

      missingId = "tvSaleSort";
      AppCompatTextView tvSaleSort = rootView.findViewById(R.id.tv_sale_sort);
      if (tvSaleSort == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; arguments follow the
      // constructor's parameter order.
      return new ViewActivityDetailsSortBinding((ConstraintLayout) rootView, tvCommissionSort,
          tvComplexSort, tvPriceSort, tvSaleSort);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
