/*
 * Binds the cell_realname_list layout, a FrameLayout root with three AppCompatTextView children:
 * tvDefault, tvName and tvNo. inflate inflates without attaching, optionally adds the view to the
 * parent and then calls bind. bind returns a binding only when all three children exist and the
 * root is a FrameLayout; otherwise it throws.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.usercenter.R;

public final class CellRealnameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvDefault;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNo;

  public CellRealnameListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvDefault, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNo) {
    this.rootView = rootView;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvNo = tvNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRealnameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, so the returned view is the row itself and not
    // the parent.
    View root = inflater.inflate(R.layout.cell_realname_list, parent, false);
    // Passing true here with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRealnameListBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // The lookups stop at the first null and jump to the throw. For example, if tv_name is
    // missing, the error ends with tvName and tv_no is never searched.
    missingId: {
      AppCompatTextView tvDefault = (AppCompatTextView) rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
        missingId = "tvDefault";
        break missingId;
      }

      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      AppCompatTextView tvNo = (AppCompatTextView) rootView.findViewById(R.id.tv_no);
      if (tvNo == null) {
        missingId = "tvNo";
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after all
      // three children were found.
      return new CellRealnameListBinding((FrameLayout) rootView, tvDefault, tvName, tvNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
