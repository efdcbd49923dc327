/*
 * Holds typed references to the views of the home screen layout, which is rooted at a
 * LinearLayout. inflate builds the view tree from R.layout.fragment_home and hands it to bind.
 * bind finds each child by ID, fails on the first one that is absent, and passes every view it
 * found to the constructor. The constructor keeps a subset of those views, plus the root, as
 * public final fields. An instance holds no other state and wraps exactly one inflated tree.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the given view to
   * LinearLayout, so the layout's top element must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clSearch;

  @NonNull
  public final FrameLayout flBrandExpand;

  @NonNull
  public final RecyclerView floatContainer;

  @NonNull
  public final AppCompatImageView ivAllType;

  @NonNull
  public final AppCompatImageView ivBrand;

  @NonNull
  public final AppCompatImageView ivExpand;

  @NonNull
  public final AppCompatImageView ivPre;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView magicIndicatorBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatTextView tvBrand;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes every view that bind checked, but not in bind's lookup order: ivToolbarBg is the sixth
   * argument here, while bind looks it up after ivSearch. Callers must pass arguments by position
   * in this constructor's order. Only the arguments that have a matching field are stored.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cellHomeToolBar, @NonNull ShapeConstraintLayout clSearch,
      @NonNull FrameLayout flBrandExpand, @NonNull RecyclerView floatContainer,
      @NonNull AppCompatImageView ivToolbarBg, @NonNull AppCompatImageView ivAllType,
      @NonNull AppCompatImageView ivBrand, @NonNull AppCompatImageView ivExpand,
      @NonNull AppCompatImageView ivPre, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayout llBrand, @NonNull LinearLayout llSearchToolbar,
      @NonNull MagicIndicator magicIndicator, @NonNull AppCompatImageView magicIndicatorBg,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull AppCompatTextView tvBrand, @NonNull AppCompatTextView tvSearch,
      @NonNull View vDividingLine, @NonNull ViewPager2 viewPager) {
    // These are the only writes to the fields, and the fields are final, so a binding always
    // points at the views it was built with.
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.flBrandExpand = flBrandExpand;
    this.floatContainer = floatContainer;
    this.ivAllType = ivAllType;
    this.ivBrand = ivBrand;
    this.ivExpand = ivExpand;
    this.ivPre = ivPre;
    this.ivSearch = ivSearch;
    this.llBrand = llBrand;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorBg = magicIndicatorBg;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvBrand = tvBrand;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  /**
   * Overrides ViewBinding with a LinearLayout return type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets LayoutInflater build layout params
    // from parent while leaving the attach decision to the code below. When parent is null, the
    // root gets no parent-derived params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The root is added before bind runs, but bind only searches within
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Any break jumps past the return to the throw below, so missingId names the last view tried.
    // Example: if cl_search is absent, cellHomeToolBar has already been found, missingId is
    // "clSearch", and the message reads "Missing required view with ID: clSearch"; no later ID is
    // checked.
    missingView: {
      missingId = "cellHomeToolBar";
      // findViewById searches root and all its descendants, so a view with this ID at any depth
      // passes the check. Only a null result counts as missing.
      ConstraintLayout cellHomeToolBar = rootView.findViewById(R.id.cell_home_tool_bar);
      if (cellHomeToolBar == null) {
        break missingView;
      }

      missingId = "clSearch";
      ShapeConstraintLayout clSearch = rootView.findViewById(R.id.cl_search);
      if (clSearch == null) {
        break missingView;
      }

      missingId = "flBrandExpand";
      FrameLayout flBrandExpand = rootView.findViewById(R.id.fl_brand_expand);
      if (flBrandExpand == null) {
        break missingView;
      }

      missingId = "floatContainer";
      RecyclerView floatContainer = rootView.findViewById(R.id.float_container);
      if (floatContainer == null) {
        break missingView;
      }

      missingId = "ivAllType";
      AppCompatImageView ivAllType = rootView.findViewById(R.id.iv_all_type);
      if (ivAllType == null) {
        break missingView;
      }

      missingId = "ivBrand";
      AppCompatImageView ivBrand = rootView.findViewById(R.id.iv_brand);
      if (ivBrand == null) {
        break missingView;
      }

      missingId = "ivExpand";
      AppCompatImageView ivExpand = rootView.findViewById(R.id.iv_expand);
      if (ivExpand == null) {
        break missingView;
      }

      missingId = "ivPre";
      AppCompatImageView ivPre = rootView.findViewById(R.id.iv_pre);
      if (ivPre == null) {
        break missingView;
      }

      missingId = "ivSearch";
      AppCompatImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingView;
      }

      // Looked up after ivSearch even though it is the sixth constructor argument. The lookup
      // order only decides which missing ID is reported first.
      missingId = "ivToolbarBg";
      AppCompatImageView ivToolbarBg = rootView.findViewById(R.id.iv_toolbar_bg);
      if (ivToolbarBg == null) {
        break missingView;
      }

      missingId = "llBrand";
      LinearLayout llBrand = rootView.findViewById(R.id.ll_brand);
      if (llBrand == null) {
        break missingView;
      }

      missingId = "llSearchToolbar";
      LinearLayout llSearchToolbar = rootView.findViewById(R.id.ll_search_toolbar);
      if (llSearchToolbar == null) {
        break missingView;
      }

      missingId = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingView;
      }

      missingId = "magicIndicatorBg";
      AppCompatImageView magicIndicatorBg = rootView.findViewById(R.id.magic_indicator_bg);
      if (magicIndicatorBg == null) {
        break missingView;
      }

      missingId = "rlTitle";
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingView;
      }

      missingId = "rvList";
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingView;
      }

      missingId = "tvBrand";
      AppCompatTextView tvBrand = rootView.findViewById(R.id.tv_brand);
      if (tvBrand == null) {
        break missingView;
      }

      missingId = "tvSearch";
      AppCompatTextView tvSearch = rootView.findViewById(R.id.tv_search);
      if (tvSearch == null) {
        break missingView;
      }

      missingId = "vDividingLine";
      View vDividingLine = rootView.findViewById(R.id.v_dividing_line);
      if (vDividingLine == null) {
        break missingView;
      }

      missingId = "viewPager";
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingView;
      }

      // Reached only when every lookup above found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and the null checks do not catch that case.
      return new FragmentHomeBinding((LinearLayout) rootView, cellHomeToolBar, clSearch,
          flBrandExpand, floatContainer, ivToolbarBg, ivAllType, ivBrand, ivExpand, ivPre, ivSearch,
          llBrand, llSearchToolbar, magicIndicator, magicIndicatorBg, rlTitle, rvList, tvBrand,
          tvSearch, vDividingLine, viewPager);
    }
    // Reached only through a break. missingId is assigned before every lookup, so it is never null
    // here and concat always has a name to append.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
