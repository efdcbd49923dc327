/*
 * Binds the brand-domain cover layout to typed references for its background image, logo image,
 * info text and title text. inflate turns R.layout.view_brand_domain_cover into a view tree and
 * passes it to bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first absent one.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class ViewBrandDomainCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ViewBrandDomainCoverBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull TextView tvInfo, @NonNull AppCompatTextView tvTitle) {
    this.root = root;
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
   * When attachToParent is true the parent must be non-null, since the view is added to it here
   * rather than by the inflater, which is always told not to attach.
   */
  @NonNull
  public static ViewBrandDomainCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brand_domain_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvInfo is looked up as a plain TextView, so an AppCompatTextView in the layout also satisfies
   * it. If both iv_bg and iv_logo are missing, only ivBg is reported, because the block is left at
   * the first failure.
   */
  @NonNull
  public static ViewBrandDomainCoverBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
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
      TextView tvInfo = rootView.findViewById(R.id.tv_info);
      if (tvInfo == null) {
        break missingId;
      }

      missingId = "tvTitle";
      AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewBrandDomainCoverBinding((ConstraintLayout) rootView, ivBg, ivLogo, tvInfo,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
