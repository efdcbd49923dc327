/*
 * Binds the cell_realname_add_realname layout: a save SuperButton, two AppCompatEditText inputs
 * (etName, etNo) and a tvDefault text view under a LinearLayout root. inflate inflates the layout
 * without attaching it, attaches it on request and calls bind. bind finds the four children in a
 * fixed order and throws a NullPointerException naming the first one absent, so a returned binding
 * never has a null field.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.usercenter.R;

public final class CellRealnameAddRealnameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btSave;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etNo;

  @NonNull
  public final AppCompatTextView tvDefault;

  /**
   * Arguments follow bind's lookup order, root first; the fields are read without null checks, so
   * hand-built bindings need non-null views.
   */
  public CellRealnameAddRealnameBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btSave, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etNo, @NonNull AppCompatTextView tvDefault) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etName = etName;
    this.etNo = etNo;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRealnameAddRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself, while the parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.cell_realname_add_realname, parent, false);
    // A true attachToParent requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRealnameAddRealnameBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // The first null lookup breaks to the throw and the rest are skipped. For example, with
    // et_name absent the message ends in etName and et_no is never searched.
    missingId: {
      SuperButton btSave = (SuperButton) rootView.findViewById(R.id.bt_save);
      if (btSave == null) {
        missingId = "btSave";
        break missingId;
      }

      AppCompatEditText etName = (AppCompatEditText) rootView.findViewById(R.id.et_name);
      if (etName == null) {
        missingId = "etName";
        break missingId;
      }

      AppCompatEditText etNo = (AppCompatEditText) rootView.findViewById(R.id.et_no);
      if (etNo == null) {
        missingId = "etNo";
        break missingId;
      }

      AppCompatTextView tvDefault = (AppCompatTextView) rootView.findViewById(R.id.tv_default);
      if (tvDefault == null) {
        missingId = "tvDefault";
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new CellRealnameAddRealnameBinding((LinearLayout) rootView, btSave, etName, etNo,
          tvDefault);
    }
    // The message is the fixed prefix followed by one binding name, such as "Missing required view
    // with ID: btSave".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
