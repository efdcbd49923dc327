/*
 * Holds a root image view in a mutable field that callers set directly; getRoot returns that field
 * as it stands, null until assigned.
 */
package com.pellalix.niitem.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CellBrandDomainTitleBinding implements ViewBinding {
  @NonNull
  public AppCompatImageView rootView;

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

}
