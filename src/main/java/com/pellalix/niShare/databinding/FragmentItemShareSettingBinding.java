/*
 * Wraps the fragment_item_share_setting view tree so callers reach its buttons, list and included
 * sections through typed fields. inflate builds the tree from the layout resource and hands its
 * root to bind. bind finds each required child by ID, wraps the two included sections in their own
 * bindings, and only then calls the constructor. A binding returned by bind therefore has a
 * non-null reference in every field; a tree lacking any required view yields a
 * NullPointerException instead of a partial binding.
 */
package com.pellalix.nishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.nishare.R;

public final class FragmentItemShareSettingBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnFourPic;

  @NonNull
  public final ShapeButton btnMagazinePic;

  @NonNull
  public final ShapeButton btnShaoshuPic;

  @NonNull
  public final ShapeButton btnSinglePic;

  @NonNull
  public final ShapeButton btnSinglePicPretty;

  /**
   * Binding for the included section found under ID layout_hide; that section's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutShareHideBottomBinding layoutHide;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LayoutShareWaySelectorBinding llSelector;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views bind looked up in the public fields; rootView is the view getRoot returns.
   */
  public FragmentItemShareSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnFourPic, @NonNull ShapeButton btnMagazinePic,
      @NonNull ShapeButton btnShaoshuPic, @NonNull ShapeButton btnSinglePic,
      @NonNull ShapeButton btnSinglePicPretty, @NonNull LinearLayout clShareTools,
      @NonNull LinearLayout contentView, @NonNull LayoutShareHideBottomBinding layoutHide,
      @NonNull LinearLayout layoutTheme, @NonNull LayoutShareWaySelectorBinding llSelector,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnFourPic = btnFourPic;
    this.btnMagazinePic = btnMagazinePic;
    this.btnShaoshuPic = btnShaoshuPic;
    this.btnSinglePic = btnSinglePic;
    this.btnSinglePicPretty = btnSinglePicPretty;
    this.layoutHide = layoutHide;
    this.layoutTheme = layoutTheme;
    this.llSelector = llSelector;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemShareSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while still returning the layout's own root, which is what bind must search from. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_item_share_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemShareSettingBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // Any failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw with id and missingId still holding the values of the absent view.
    missingId: {
      id = R.id.btn_four_pic;
      missingId = "btnFourPic";
      ShapeButton btnFourPic = rootView.findViewById(id);
      if (btnFourPic == null) {
        break missingId;
      }

      id = R.id.btn_magazine_pic;
      missingId = "btnMagazinePic";
      ShapeButton btnMagazinePic = rootView.findViewById(id);
      if (btnMagazinePic == null) {
        break missingId;
      }

      id = R.id.btn_shaoshu_pic;
      missingId = "btnShaoshuPic";
      ShapeButton btnShaoshuPic = rootView.findViewById(id);
      if (btnShaoshuPic == null) {
        break missingId;
      }

      id = R.id.btn_single_pic;
      missingId = "btnSinglePic";
      ShapeButton btnSinglePic = rootView.findViewById(id);
      if (btnSinglePic == null) {
        break missingId;
      }

      id = R.id.btn_single_pic_pretty;
      missingId = "btnSinglePicPretty";
      ShapeButton btnSinglePicPretty = rootView.findViewById(id);
      if (btnSinglePicPretty == null) {
        break missingId;
      }

      id = R.id.cl_share_tools;
      missingId = "clShareTools";
      LinearLayout clShareTools = rootView.findViewById(id);
      if (clShareTools == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.layout_hide;
      missingId = "layoutHide";
      View layoutHide = rootView.findViewById(id);
      if (layoutHide == null) {
        break missingId;
      }
      // The included section is wrapped only after its null check, so its binding is never built
      // from a null view.
      LayoutShareHideBottomBinding binding_layoutHide = LayoutShareHideBottomBinding.bind(layoutHide);

      id = R.id.layout_theme;
      missingId = "layoutTheme";
      LinearLayout layoutTheme = rootView.findViewById(id);
      if (layoutTheme == null) {
        break missingId;
      }

      id = R.id.ll_selector;
      missingId = "llSelector";
      View llSelector = rootView.findViewById(id);
      if (llSelector == null) {
        break missingId;
      }
      LayoutShareWaySelectorBinding binding_llSelector = LayoutShareWaySelectorBinding.bind(llSelector);

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; another root type raises
      // ClassCastException even when every child was found.
      return new FragmentItemShareSettingBinding((LinearLayout) rootView, btnFourPic, btnMagazinePic,
          btnShaoshuPic, btnSinglePic, btnSinglePicPretty, clShareTools, contentView,
          binding_layoutHide, layoutTheme, binding_llSelector, recyclerView);
    }
    // Example: if btn_four_pic is found but btn_magazine_pic is not, missingId is
    // "btnMagazinePic", the message reads "Missing required view with ID: btnMagazinePic", and no
    // later lookup runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
