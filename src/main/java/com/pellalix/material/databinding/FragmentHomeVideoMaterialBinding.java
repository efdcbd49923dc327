/*
 * Binds the fragment_home_video_material layout, whose root must be a ConstraintLayout, to twelve
 * typed child views. inflate creates the hierarchy detached, adds it to the parent only when
 * asked, and delegates to bind. bind looks the views up in alphabetical order of resource ID. It
 * either constructs the binding from all of them or throws, naming the first ID whose lookup
 * yields null. All fields are final, so picking up a replaced view means calling bind again on the
 * new root.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.material.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeVideoMaterialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout videoLinkLayout;

  @NonNull
  public final ConstraintLayout videoUseLayout;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView goTopImage;

  @NonNull
  public final AppCompatImageView linkLogoImage;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeConstraintLayout videoUseShapeLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppCompatTextView linkNameText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final View videoDividerView;

  public FragmentHomeVideoMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoLinkLayout, @NonNull ConstraintLayout videoUseLayout,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView goTopImage,
      @NonNull AppCompatImageView linkLogoImage, @NonNull AppCompatImageView logoImage,
      @NonNull RecyclerView recyclerView, @NonNull ShapeConstraintLayout videoUseShapeLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView linkNameText,
      @NonNull AppCompatTextView nameText, @NonNull View videoDividerView) {
    this.rootView = rootView;
    this.videoLinkLayout = videoLinkLayout;
    this.videoUseLayout = videoUseLayout;
    this.closeImage = closeImage;
    this.goTopImage = goTopImage;
    this.linkLogoImage = linkLogoImage;
    this.logoImage = logoImage;
    this.recyclerView = recyclerView;
    this.videoUseShapeLayout = videoUseShapeLayout;
    this.smartRefresh = smartRefresh;
    this.linkNameText = linkNameText;
    this.nameText = nameText;
    this.videoDividerView = videoDividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVideoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the root gets parent's layout
    // parameters while attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.fragment_home_video_material, parent, false);
    // If attachToParent is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVideoMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      // Because lookups run in this order, a layout missing both cl_video_use and tv_name reports
      // only "clVideoUse".
      id = R.id.cl_video_link;
      missingId = "clVideoLink";
      ConstraintLayout videoLinkLayout = rootView.findViewById(id);
      if (videoLinkLayout == null) {
        break missingId;
      }

      id = R.id.cl_video_use;
      missingId = "clVideoUse";
      ConstraintLayout videoUseLayout = rootView.findViewById(id);
      if (videoUseLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_go_top;
      missingId = "ivGoTop";
      AppCompatImageView goTopImage = rootView.findViewById(id);
      if (goTopImage == null) {
        break missingId;
      }

      id = R.id.iv_link_logo;
      missingId = "ivLinkLogo";
      AppCompatImageView linkLogoImage = rootView.findViewById(id);
      if (linkLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      missingId = "ivLogo";
      AppCompatImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      // findViewById searches only rootView's subtree, so other layouts that use the same
      // recycler_view ID do not affect this lookup.
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scl_video_use;
      missingId = "sclVideoUse";
      // If the view under scl_video_use is not a ShapeConstraintLayout, this assignment throws
      // ClassCastException rather than taking the null path.
      ShapeConstraintLayout videoUseShapeLayout = rootView.findViewById(id);
      if (videoUseShapeLayout == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      missingId = "smartRefresh";
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_link_name;
      missingId = "tvLinkName";
      AppCompatTextView linkNameText = rootView.findViewById(id);
      if (linkNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.video_divider;
      missingId = "videoDivider";
      // The divider is typed as plain View, so any view class under video_divider is accepted.
      View videoDividerView = rootView.findViewById(id);
      if (videoDividerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // twelve lookups succeed.
      return new FragmentHomeVideoMaterialBinding((ConstraintLayout) rootView, videoLinkLayout,
          videoUseLayout, closeImage, goTopImage, linkLogoImage, logoImage, recyclerView,
          videoUseShapeLayout, smartRefresh, linkNameText, nameText, videoDividerView);
    }
    // Only the first missing view is named; for example, a missing iv_logo gives "Missing required
    // view with ID: ivLogo".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
