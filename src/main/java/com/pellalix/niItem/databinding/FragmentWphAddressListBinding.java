/*
 * Binds the fragment_wph_address_list layout, a LinearLayout root holding a button, a list and a
 * text view, into three final typed fields. inflate creates the tree and passes the root to bind.
 * bind looks up the three ids in order and builds the binding only if all of them resolve.
 * Otherwise it throws a NullPointerException naming the first absent field.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class FragmentWphAddressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSelectedOther;

  @NonNull
  public final RecyclerView smartRefreshRvList;

  @NonNull
  public final TextView tvCurrent;

  public FragmentWphAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnSelectedOther, @NonNull RecyclerView smartRefreshRvList,
      @NonNull TextView tvCurrent) {
    this.rootView = rootView;
    this.btnSelectedOther = btnSelectedOther;
    this.smartRefreshRvList = smartRefreshRvList;
    this.tvCurrent = tvCurrent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWphAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root for bind. When attachToParent is
    // true, the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_wph_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWphAddressListBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block exits to the throw as soon as a lookup returns null. For example, a layout
    // missing only R.id.tv_current passes two checks and fails with "Missing required view with
    // ID: tvCurrent".
    missingId: {
      missingId = "btnSelectedOther";
      SuperButton btnSelectedOther = rootView.findViewById(R.id.btn_selected_other);
      if (btnSelectedOther == null) {
        break missingId;
      }

      missingId = "smartRefreshRvList";
      RecyclerView smartRefreshRvList = rootView.findViewById(R.id.smart_refresh_rv_list);
      if (smartRefreshRvList == null) {
        break missingId;
      }

      missingId = "tvCurrent";
      TextView tvCurrent = rootView.findViewById(R.id.tv_current);
      if (tvCurrent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise a ClassCastException
      // is thrown here.
      return new FragmentWphAddressListBinding((LinearLayout) rootView, btnSelectedOther,
          smartRefreshRvList, tvCurrent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
