/*
 * Wraps the phone-binding form and keeps references to its button, two edit fields and a text
 * view, so callers can read input and attach listeners. inflate builds the form from
 * R.layout.cell_bind_phone and delegates to bind. bind looks up the four views in order and throws
 * a NullPointerException naming the first one it cannot find.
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

import com.allen.library.shape.ShapeButton;
import com.pellalix.usercenter.R;

/**
 * 绑定手机号输入布局 ViewBinding 实现
 * 
 * 用于绑定手机号输入布局 cell_bind_phone，包含手机号输入、验证码获取和绑定按钮。
 * 
 * This ViewBinding implementation represents the layout cell_bind_phone.xml
 * which displays the phone number binding form including phone input, verification code retrieval, and binding button.
 */
public final class CellBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btBind;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatTextView tvGetCode;

  /**
   * Stores the LinearLayout root and the four child references unchanged.
   */
  public CellBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btBind,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatTextView tvGetCode) {
    this.rootView = rootView;
    this.btBind = btBind;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the form itself, which bind needs to search; the row is added
    // to parent only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cell_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBindPhoneBinding bind(@NonNull View rootView) {
    // Name of the view checked last; reported when that view is missing.
    String missingView;
    // Each failed lookup breaks out here, skipping the return below.
    missingId: {
      missingView = "btBind";
      ShapeButton btBind = rootView.findViewById(R.id.bt_bind);
      if (btBind == null) {
        break missingId;
      }

      missingView = "etCode";
      AppCompatEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingView = "etMobile";
      AppCompatEditText etMobile = rootView.findViewById(R.id.et_mobile);
      if (etMobile == null) {
        break missingId;
      }

      missingView = "tvGetCode";
      AppCompatTextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws unless the root is a
      // LinearLayout.
      return new CellBindPhoneBinding((LinearLayout) rootView, btBind, etCode, etMobile, tvGetCode);
    }
    // For example, a layout lacking both et_code and tv_get_code reports etCode, the earlier of
    // the two checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
