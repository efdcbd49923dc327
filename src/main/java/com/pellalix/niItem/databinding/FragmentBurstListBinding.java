/*
 * Binds the burst list layout, exposing two bottom buttons, a card container, a toolbar, a
 * RecyclerView, home and cart text views, a cart count badge and a ViewPager. inflate() creates
 * the view tree and passes it to bind(). bind() resolves nine children by ID in the order the
 * fields are declared and throws a NullPointerException naming the first absent one. Only the
 * toolbar is wrapped in another binding, CommonToolbarBinding, so its inner views are reached
 * through llToolbar. The root must be a LinearLayout.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

/**
 * 爆款
 */
public final class FragmentBurstListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btLeft;

  @NonNull
  public final SuperButton btRight;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvShoppingCart;

  @NonNull
  public final ShapeTextView tvShoppingCartCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each reference as given; bind() is the path that guarantees none of them is null.
   */
  public FragmentBurstListBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btLeft,
      @NonNull SuperButton btRight, @NonNull CardView cvBottom,
      @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvHome, @NonNull AppCompatTextView tvShoppingCart,
      @NonNull ShapeTextView tvShoppingCartCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.cvBottom = cvBottom;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.tvHome = tvHome;
    this.tvShoppingCart = tvShoppingCart;
    this.tvShoppingCartCount = tvShoppingCartCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBurstListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent's layout params are applied, then added by hand when
    // attachToParent is true. In that case parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_burst_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBurstListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId tracks the child being looked up, so the first failed lookup decides the message.
    // If only view_pager is absent, all eight earlier lookups succeed and the exception names
    // "viewPager".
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

      missingId = "cvBottom";
      CardView cvBottom = rootView.findViewById(R.id.cv_bottom);
      if (cvBottom == null) {
        break missingId;
      }

      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(R.id.ll_toolbar);
      if (llToolbar == null) {
        break missingId;
      }
      // The included toolbar is bound only once its root has been found, so
      // CommonToolbarBinding.bind never receives null.
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvHome";
      AppCompatTextView tvHome = rootView.findViewById(R.id.tv_home);
      if (tvHome == null) {
        break missingId;
      }

      missingId = "tvShoppingCart";
      AppCompatTextView tvShoppingCart = rootView.findViewById(R.id.tv_shopping_cart);
      if (tvShoppingCart == null) {
        break missingId;
      }

      missingId = "tvShoppingCartCount";
      // The cart count is looked up as a ShapeTextView, so the view under this ID must be of that
      // type.
      ShapeTextView tvShoppingCartCount = rootView.findViewById(R.id.tv_shopping_cart_count);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a LinearLayout.
      return new FragmentBurstListBinding((LinearLayout) rootView, btLeft, btRight, cvBottom,
          binding_llToolbar, recyclerView, tvHome, tvShoppingCart, tvShoppingCartCount, viewPager);
    }
    // Only reached by a break, since a full set of children returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
