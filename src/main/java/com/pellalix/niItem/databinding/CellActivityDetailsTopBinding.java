/*
 * Holds typed references to the views of the cell_activity_details_top layout: a material button,
 * expandable text, brand logo and name, a top background image, tag and type RecyclerViews, and a
 * countdown shown as a description plus hour, minute and second labels. inflate creates the layout
 * under the given parent's layout params and hands its root to bind. bind looks up fourteen
 * children by id in a fixed order under a ConstraintLayout root, and either builds the binding or
 * throws naming the first id it could not find. No single-argument inflate exists here, so callers
 * must always pass a parent and an attach flag.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;
import com.pellalix.nikit.view.ExpandableTextView;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the view
 * objects it was built from; binding another root means calling bind again.
 */
public final class CellActivityDetailsTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperButton activityMaterialButton;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final AppCompatImageView brandLogo;

  @NonNull
  public final AppCompatImageView topBackground;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final AppCompatTextView brandName;

  @NonNull
  public final AppCompatTextView countDownDesc;

  @NonNull
  public final ShapeTextView countDownHour;

  @NonNull
  public final ShapeTextView countDownMinutes;

  @NonNull
  public final ShapeTextView countDownSecond;

  public CellActivityDetailsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton activityMaterialButton,
      @NonNull AppCompatImageButton expandCollapse, @NonNull ExpandableTextView expandTextView,
      @NonNull AppCompatTextView expandableText, @NonNull AppCompatImageView brandLogo,
      @NonNull AppCompatImageView topBackground, @NonNull LinearLayout countDown,
      @NonNull RecyclerView tagList, @NonNull RecyclerView typeList,
      @NonNull AppCompatTextView brandName, @NonNull AppCompatTextView countDownDesc,
      @NonNull ShapeTextView countDownHour, @NonNull ShapeTextView countDownMinutes,
      @NonNull ShapeTextView countDownSecond) {
    this.rootView = rootView;
    this.activityMaterialButton = activityMaterialButton;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.brandLogo = brandLogo;
    this.topBackground = topBackground;
    this.tagList = tagList;
    this.typeList = typeList;
    this.brandName = brandName;
    this.countDownDesc = countDownDesc;
    this.countDownHour = countDownHour;
    this.countDownMinutes = countDownMinutes;
    this.countDownSecond = countDownSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellActivityDetailsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.cell_activity_details_top, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellActivityDetailsTopBinding bind(@NonNull View rootView) {
    // missingId is reassigned just before each lookup, so when a lookup returns null and the break
    // leaves the labeled block, it holds the name for that exact view; for example, if
    // tv_count_down_hour is absent, the message ends in tvCountDownHour and the last two ids are
    // never looked up.
    String missingId;
    missingId: {
      missingId = "btActivityMaterial";
      SuperButton activityMaterialButton = rootView.findViewById(R.id.bt_activity_material);
      if (activityMaterialButton == null) {
        break missingId;
      }

      missingId = "expandCollapse";
      AppCompatImageButton expandCollapse = rootView.findViewById(R.id.expand_collapse);
      if (expandCollapse == null) {
        break missingId;
      }

      missingId = "expandTextView";
      ExpandableTextView expandTextView = rootView.findViewById(R.id.expand_text_view);
      if (expandTextView == null) {
        break missingId;
      }

      missingId = "expandableText";
      AppCompatTextView expandableText = rootView.findViewById(R.id.expandable_text);
      if (expandableText == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      AppCompatImageView brandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (brandLogo == null) {
        break missingId;
      }

      missingId = "ivTopBackground";
      AppCompatImageView topBackground = rootView.findViewById(R.id.iv_top_background);
      if (topBackground == null) {
        break missingId;
      }

      missingId = "llCountDown";
      LinearLayout countDown = rootView.findViewById(R.id.ll_count_down);
      if (countDown == null) {
        break missingId;
      }

      missingId = "rvTagList";
      RecyclerView tagList = rootView.findViewById(R.id.rv_tag_list);
      if (tagList == null) {
        break missingId;
      }

      missingId = "rvTypeList";
      RecyclerView typeList = rootView.findViewById(R.id.rv_type_list);
      if (typeList == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView brandName = rootView.findViewById(R.id.tv_brand_name);
      if (brandName == null) {
        break missingId;
      }

      missingId = "tvCountDownDesc";
      AppCompatTextView countDownDesc = rootView.findViewById(R.id.tv_count_down_desc);
      if (countDownDesc == null) {
        break missingId;
      }

      missingId = "tvCountDownHour";
      ShapeTextView countDownHour = rootView.findViewById(R.id.tv_count_down_hour);
      if (countDownHour == null) {
        break missingId;
      }

      missingId = "tvCountDownMinutes";
      ShapeTextView countDownMinutes = rootView.findViewById(R.id.tv_count_down_minutes);
      if (countDownMinutes == null) {
        break missingId;
      }

      missingId = "tvCountDownSecond";
      ShapeTextView countDownSecond = rootView.findViewById(R.id.tv_count_down_second);
      if (countDownSecond == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a ConstraintLayout and throws ClassCastException if it is not.
      return new CellActivityDetailsTopBinding((ConstraintLayout) rootView, activityMaterialButton,
          expandCollapse, expandTextView, expandableText, brandLogo, topBackground, countDown,
          tagList, typeList, brandName, countDownDesc, countDownHour, countDownMinutes,
          countDownSecond);
    }
    // Only reachable through a break, so the message always names exactly one missing id, the
    // first in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
