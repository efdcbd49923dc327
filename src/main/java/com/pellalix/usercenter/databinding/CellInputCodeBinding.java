/*
 * Wraps the verification-code form and keeps references to its button, the code edit field and two
 * text views. inflate builds the form from R.layout.cell_input_code unattached, adds it to parent
 * on request, and calls bind. bind checks the four views in order and throws a
 * NullPointerException naming the first missing one.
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
 * 验证码输入项 ViewBinding 实现
 * 
 * 用于绑定验证码输入项布局 cell_input_code，包含验证码输入框、获取验证码文本、发送验证码文本和登录按钮。
 * 
 * This ViewBinding implementation represents the layout cell_input_code.xml
 * which displays the verification code input form including input field, code retrieval text,
 * verification code sending text, and login button.
 */
public final class CellInputCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btLogin;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatTextView tvGetCode;

  @NonNull
  public final AppCompatTextView tvSendVerCode;

  /**
   * Stores the references unchanged; callers normally obtain an instance through bind or inflate,
   * which pass only views found non-null.
   */
  public CellInputCodeBinding(@NonNull LinearLayout rootView, @NonNull ShapeButton btLogin,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatTextView tvGetCode,
      @NonNull AppCompatTextView tvSendVerCode) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etCode = etCode;
    this.tvGetCode = tvGetCode;
    this.tvSendVerCode = tvSendVerCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the form root, which is the view bind must search;
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.cell_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellInputCodeBinding bind(@NonNull View rootView) {
    // Name of the view checked last; reported when that view is missing.
    String missingView;
    // A null lookup breaks out of this block past the return, so the throw below reports the
    // lookup that failed.
    missingId: {
      missingView = "btLogin";
      ShapeButton btLogin = rootView.findViewById(R.id.bt_login);
      if (btLogin == null) {
        break missingId;
      }

      missingView = "etCode";
      AppCompatEditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingView = "tvGetCode";
      AppCompatTextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingView = "tvSendVerCode";
      AppCompatTextView tvSendVerCode = rootView.findViewById(R.id.tv_send_ver_code);
      if (tvSendVerCode == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new CellInputCodeBinding((LinearLayout) rootView, btLogin, etCode, tvGetCode,
          tvSendVerCode);
    }
    // A form lacking only tv_send_ver_code passes the first three checks and reports
    // tvSendVerCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
