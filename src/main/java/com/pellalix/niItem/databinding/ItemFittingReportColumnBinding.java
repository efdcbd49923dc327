/*
 * Returns the FittingReportColumn view held in the public, non-final rootView field through
 * getRoot; no children, constructor or lookup are declared.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niItem.product_detail.FittingReportColumn;

public final class ItemFittingReportColumnBinding implements ViewBinding {
  @NonNull
  public FittingReportColumn rootView;

  @Override
  @NonNull
  public FittingReportColumn getRoot() {
    return rootView;
  }
}
