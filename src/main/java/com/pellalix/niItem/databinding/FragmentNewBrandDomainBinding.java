/*
 * Binds the fragment_new_brand_domain layout, whose root is a LinearLayout, to typed fields for
 * its buttons, divider, scroll container, refresh layout and list. inflate builds the view tree
 * and passes its root to bind. bind finds the eight children by id in declaration order and
 * constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * carrying the name of the first absent field. Every field is final and set once in the
 * constructor.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niItem.brand_domain.view.NestedScrollLayout2;
import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewBrandDomainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btLeft;

  @NonNull
  public final SuperButton btRight;

  @NonNull
  public final ImageView btnTop;

  /**
   * cvBottom here is the shaped layout itself, found directly by id, not a nested binding of an
   * included view.
   */
  @NonNull
  public final ShapeConstraintLayout cvBottom;

  @NonNull
  public final NestedScrollLayout2 layoutContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RecyclerView smartRefreshRvList;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View vLine;

  public FragmentNewBrandDomainBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btLeft, @NonNull SuperButton btRight, @NonNull ImageView btnTop,
      @NonNull ShapeConstraintLayout cvBottom, @NonNull NestedScrollLayout2 layoutContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView smartRefreshRvList,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.btnTop = btnTop;
    this.cvBottom = cvBottom;
    this.layoutContent = layoutContent;
    this.smartRefresh = smartRefresh;
    this.smartRefreshRvList = smartRefreshRvList;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBrandDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root. Attaching through the
    // inflater would return parent instead, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_new_brand_domain, parent, false);
    // parent must be non-null whenever attachToParent is true, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBrandDomainBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so a break leaves the name of the
    // view that was not found. For example, a layout lacking R.id.smart_refresh passes the five
    // earlier lookups and then fails with "Missing required view with ID: smartRefresh".
    missingId: {
      missingId = "btLeft";
      SuperButton btLeft = rootView.findViewById(R.id.bt_left);
      if (btLeft == null) {
        break missingId;
      }

      missingId = "btRight";
      SuperButton btRight = rootView.findViewById(R.id.bt_right);
      if (btRight == null) {
        break missingId;
      }

      missingId = "btnTop";
      ImageView btnTop = rootView.findViewById(R.id.btn_top);
      if (btnTop == null) {
        break missingId;
      }

      missingId = "cvBottom";
      ShapeConstraintLayout cvBottom = rootView.findViewById(R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }

      missingId = "layoutContent";
      NestedScrollLayout2 layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
      if (smartRefresh == null) {
        break missingId;
      }

      missingId = "smartRefreshRvList";
      RecyclerView smartRefreshRvList = rootView.findViewById(R.id.smart_refresh_rv_list);
      if (smartRefreshRvList == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view whose top element has another type
      // fails here with ClassCastException.
      return new FragmentNewBrandDomainBinding((LinearLayout) rootView, btLeft, btRight, btnTop,
          cvBottom, layoutContent, smartRefresh, smartRefreshRvList, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
