/*
 * Binds the brand-domain cover layout to typed references for its background and logo images, its
 * title and info text, and its cover list. inflate builds the view tree from
 * R.layout.view_brand_domain_cover2 and hands it to bind. bind finds each required child by ID and
 * either returns a populated instance or throws a NullPointerException naming the first missing
 * view.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class ViewBrandDomainCover2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView covers;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewBrandDomainCover2Binding(@NonNull ConstraintLayout root,
      @NonNull ShapeFrameLayout containerLogo, @NonNull RecyclerView covers,
      @NonNull ImageView ivBg, @NonNull ImageView ivLogo, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.root = root;
    this.covers = covers;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attachToParent false, so the parent, when given, only supplies
   * layout parameters. The view is then added by hand, so passing true requires a non-null parent,
   * since addView is called on it.
   */
  @NonNull
  public static ViewBrandDomainCover2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_domain_cover2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * containerLogo is looked up first, so a layout missing it fails with "Missing required view
   * with ID: containerLogo" before covers or the images are checked. The name reported is the
   * field name, not the resource name container_logo.
   */
  @NonNull
  public static ViewBrandDomainCover2Binding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "containerLogo";
      ShapeFrameLayout containerLogo = rootView.findViewById(R.id.container_logo);
      if (containerLogo == null) {
        break missingId;
      }

      missingId = "covers";
      RecyclerView covers = rootView.findViewById(R.id.covers);
      if (covers == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      missingId = "tvInfo";
      AppCompatTextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewBrandDomainCover2Binding((ConstraintLayout) rootView, containerLogo, covers,
          ivBg, ivLogo, tvInfo, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
