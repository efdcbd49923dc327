/*
 * Binds a details header laid out under a RelativeLayout root. bind looks up twenty-four child
 * views by id in a fixed sequence. The first absent one ends the search with a
 * NullPointerException carrying the name set just before it. When all are present, bind casts the
 * root and passes it with every found view to the constructor, whose parameters run in the same
 * order as the lookups. The constructor sets the public final fields that callers read after a
 * single bind, and getRoot returns the root.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

public final class ViewActivityDetailsHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewBulletin;

  @NonNull
  public final ConstraintLayout clBrandInfo;

  @NonNull
  public final ConstraintLayout clMaterial;

  /**
   * The view under iv_brand_logo must be an ImageFilterView, since the typed assignment in bind
   * casts it.
   */
  @NonNull
  public final ImageFilterView ivBrandLogo;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final RecyclerView recyclerViewMaterial;

  @NonNull
  public final RecyclerView recyclerViewTag;

  @NonNull
  public final ShapeFrameLayout goBrandLayout;

  @NonNull
  public final AppCompatTextView tvBrandName;

  @NonNull
  public final AppCompatTextView tvBrandTag;

  @NonNull
  public final AppCompatTextView tvCountDownDay;

  @NonNull
  public final AppCompatTextView tvCountDownDesc;

  @NonNull
  public final ShapeTextView tvCountDownHour;

  @NonNull
  public final ShapeTextView tvCountDownMinutes;

  @NonNull
  public final ShapeTextView tvCountDownSeconds;

  @NonNull
  public final AppCompatTextView tvGoBrandText;

  @NonNull
  public final AppCompatTextView tvMoreMaterial;

  @NonNull
  public final AppCompatTextView tvMoreThan10;

  @NonNull
  public final ShapeTextView tvPreview;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vLine;

  /**
   * Arguments must arrive in this exact order. Several parameters share a type, such as the eight
   * AppCompatTextView ones, so a swap still compiles but binds the wrong view.
   */
  public ViewActivityDetailsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewBulletin, @NonNull ConstraintLayout clBrandInfo,
      @NonNull ConstraintLayout clMaterial, @NonNull ImageFilterView ivBrandLogo,
      @NonNull ImageView ivHeaderBackground, @NonNull LinearLayout llCountDown,
      @NonNull RecyclerView recyclerViewMaterial, @NonNull RecyclerView recyclerViewTag,
      @NonNull ShapeLinearLayout brandOtherLayout, @NonNull ShapeFrameLayout goBrandLayout,
      @NonNull AppCompatTextView tvBrandName, @NonNull AppCompatTextView tvBrandTag,
      @NonNull AppCompatTextView tvCountDownDay, @NonNull AppCompatTextView tvCountDownDesc,
      @NonNull ShapeTextView tvCountDownHour, @NonNull ShapeTextView tvCountDownMinutes,
      @NonNull ShapeTextView tvCountDownSeconds, @NonNull AppCompatTextView tvGoBrandText,
      @NonNull AppCompatTextView tvMoreMaterial, @NonNull AppCompatTextView tvMoreThan10,
      @NonNull ShapeTextView tvPreview, @NonNull AppCompatTextView tvShare,
      @NonNull View vDivider, @NonNull View vLine) {
    // Stores arguments without checks; @NonNull is an annotation only, so nulls passed directly
    // are kept.
    this.rootView = rootView;
    this.recyclerviewBulletin = recyclerviewBulletin;
    this.clBrandInfo = clBrandInfo;
    this.clMaterial = clMaterial;
    this.ivBrandLogo = ivBrandLogo;
    this.ivHeaderBackground = ivHeaderBackground;
    this.llCountDown = llCountDown;
    this.recyclerViewMaterial = recyclerViewMaterial;
    this.recyclerViewTag = recyclerViewTag;
    this.goBrandLayout = goBrandLayout;
    this.tvBrandName = tvBrandName;
    this.tvBrandTag = tvBrandTag;
    this.tvCountDownDay = tvCountDownDay;
    this.tvCountDownDesc = tvCountDownDesc;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinutes = tvCountDownMinutes;
    this.tvCountDownSeconds = tvCountDownSeconds;
    this.tvGoBrandText = tvGoBrandText;
    this.tvMoreMaterial = tvMoreMaterial;
    this.tvMoreThan10 = tvMoreThan10;
    this.tvPreview = tvPreview;
    this.tvShare = tvShare;
    this.vDivider = vDivider;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given at construction, typed as RelativeLayout because bind casts it to
    // that class.
    return rootView;
  }

  /**
   * Each typed assignment casts the found view, so an id bound to a different view class throws
   * ClassCastException instead of the missing-view error. For example, with tv_preview and v_line
   * both absent, lookups stop at tv_preview and the message ends with tvPreview.
   */
  @NonNull
  public static ViewActivityDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so the error reports the missing one.
    String missingId;
    missingId: {
      // The message name follows the id bulletin_recycler_view and differs from the field
      // recyclerviewBulletin.
      missingId = "bulletinRecyclerView";
      // findViewById searches the root and all its descendants, so each view may sit at any depth,
      // not only as a direct child.
      RecyclerView recyclerviewBulletin = rootView.findViewById(R.id.bulletin_recycler_view);
      if (recyclerviewBulletin == null) {
        break missingId;
      }

      missingId = "clBrandInfo";
      ConstraintLayout clBrandInfo = rootView.findViewById(R.id.cl_brand_info);
      if (clBrandInfo == null) {
        break missingId;
      }

      missingId = "clMaterial";
      ConstraintLayout clMaterial = rootView.findViewById(R.id.cl_material);
      if (clMaterial == null) {
        break missingId;
      }

      missingId = "ivBrandLogo";
      ImageFilterView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
      if (ivBrandLogo == null) {
        break missingId;
      }

      missingId = "ivHeaderBackground";
      ImageView ivHeaderBackground = rootView.findViewById(R.id.iv_header_background);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      missingId = "llCountDown";
      LinearLayout llCountDown = rootView.findViewById(R.id.ll_count_down);
      if (llCountDown == null) {
        break missingId;
      }

      missingId = "recyclerViewMaterial";
      RecyclerView recyclerViewMaterial = rootView.findViewById(R.id.recycler_view_material);
      if (recyclerViewMaterial == null) {
        break missingId;
      }

      missingId = "recyclerViewTag";
      RecyclerView recyclerViewTag = rootView.findViewById(R.id.recycler_view_tag);
      if (recyclerViewTag == null) {
        break missingId;
      }

      missingId = "slBrandOther";
      // Must be present for bind to succeed, and is passed to the constructor as brandOtherLayout.
      ShapeLinearLayout brandOtherLayout = rootView.findViewById(R.id.sl_brand_other);
      if (brandOtherLayout == null) {
        break missingId;
      }

      // Reported as slGoBrand after the id sl_go_brand, while the field is goBrandLayout.
      missingId = "slGoBrand";
      ShapeFrameLayout goBrandLayout = rootView.findViewById(R.id.sl_go_brand);
      if (goBrandLayout == null) {
        break missingId;
      }

      missingId = "tvBrandName";
      AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
      if (tvBrandName == null) {
        break missingId;
      }

      missingId = "tvBrandTag";
      AppCompatTextView tvBrandTag = rootView.findViewById(R.id.tv_brand_tag);
      if (tvBrandTag == null) {
        break missingId;
      }

      missingId = "tvCountDownDay";
      AppCompatTextView tvCountDownDay = rootView.findViewById(R.id.tv_count_down_day);
      if (tvCountDownDay == null) {
        break missingId;
      }

      missingId = "tvCountDownDesc";
      AppCompatTextView tvCountDownDesc = rootView.findViewById(R.id.tv_count_down_desc);
      if (tvCountDownDesc == null) {
        break missingId;
      }

      missingId = "tvCountDownHour";
      ShapeTextView tvCountDownHour = rootView.findViewById(R.id.tv_count_down_hour);
      if (tvCountDownHour == null) {
        break missingId;
      }

      missingId = "tvCountDownMinutes";
      ShapeTextView tvCountDownMinutes = rootView.findViewById(R.id.tv_count_down_minutes);
      if (tvCountDownMinutes == null) {
        break missingId;
      }

      // The message matches the id tv_count_down_second and lacks the trailing s of the field
      // tvCountDownSeconds.
      missingId = "tvCountDownSecond";
      ShapeTextView tvCountDownSeconds = rootView.findViewById(R.id.tv_count_down_second);
      if (tvCountDownSeconds == null) {
        break missingId;
      }

      // Reported as tvGoBrand after the id tv_go_brand, while the field is tvGoBrandText.
      missingId = "tvGoBrand";
      AppCompatTextView tvGoBrandText = rootView.findViewById(R.id.tv_go_brand);
      if (tvGoBrandText == null) {
        break missingId;
      }

      missingId = "tvMoreMaterial";
      AppCompatTextView tvMoreMaterial = rootView.findViewById(R.id.tv_more_material);
      if (tvMoreMaterial == null) {
        break missingId;
      }

      missingId = "tvMoreThan10";
      AppCompatTextView tvMoreThan10 = rootView.findViewById(R.id.tv_more_than_10);
      if (tvMoreThan10 == null) {
        break missingId;
      }

      missingId = "tvPreview";
      ShapeTextView tvPreview = rootView.findViewById(R.id.tv_preview);
      if (tvPreview == null) {
        break missingId;
      }

      // The error names "tvShare" although the field is tvShare.
      missingId = "tvShare";
      AppCompatTextView tvShare = rootView.findViewById(R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      missingId = "vDivider";
      View vDivider = rootView.findViewById(R.id.v_divider);
      if (vDivider == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order exactly.
      return new ViewActivityDetailsHeaderBinding((RelativeLayout) rootView, recyclerviewBulletin,
          clBrandInfo, clMaterial, ivBrandLogo, ivHeaderBackground, llCountDown,
          recyclerViewMaterial, recyclerViewTag, brandOtherLayout, goBrandLayout, tvBrandName,
          tvBrandTag, tvCountDownDay, tvCountDownDesc, tvCountDownHour, tvCountDownMinutes,
          tvCountDownSeconds, tvGoBrandText, tvMoreMaterial, tvMoreThan10, tvPreview, tvShare,
          vDivider, vLine);
    }
    // Reached only by a break, so missingId holds the name of the first absent view; for example,
    // a missing v_divider gives "Missing required view with ID: vDivider".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
