/*
 * Binds the cell_my_head layout: an avatar, a nickname, a platform container and text, a status
 * bar view, and five pairs of AppCompatTextView labels (tvDfh, tvDfk, tvJhz, tvSh, tvYfh) with
 * matching ShapeTextView count views, plus tvReviewOrder and tvYwc. inflate inflates the layout
 * without attaching it, attaches it only on request and delegates to bind. bind looks up eighteen
 * child views in a fixed order and throws on the first one missing. It returns a binding only when
 * all are found and the root is a ConstraintLayout, so callers can use each field without null
 * checks.
 */
package com.pellalix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.usercenter.R;

public final class CellMyHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout containerPlatform;

  @NonNull
  public final ImageFilterView ivAvatar;

  /**
   * Typed as a plain View, so any kind of view carrying the status_bar ID is accepted.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvDfh;

  /**
   * Each count view sits beside the label whose name it extends, for example tvDfh with
   * tvDfhCount; tvYwc has no count partner.
   */
  @NonNull
  public final ShapeTextView tvDfhCount;

  @NonNull
  public final AppCompatTextView tvDfk;

  @NonNull
  public final ShapeTextView tvDfkCount;

  @NonNull
  public final AppCompatTextView tvJhz;

  @NonNull
  public final ShapeTextView tvJhzCount;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Typed as TextView rather than the AppCompat variant, so any TextView subclass with the
   * tv_platform ID binds.
   */
  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final AppCompatTextView tvReviewOrder;

  @NonNull
  public final AppCompatTextView tvSh;

  @NonNull
  public final ShapeTextView tvShCount;

  @NonNull
  public final AppCompatTextView tvYfh;

  @NonNull
  public final ShapeTextView tvYfhCount;

  @NonNull
  public final AppCompatTextView tvYwc;

  /**
   * The constructor takes nineteen views in bind's lookup order, root first. A hand-built binding
   * must supply non-null views, because callers dereference the fields directly.
   */
  public CellMyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout containerPlatform, @NonNull CardView cv,
      @NonNull ImageFilterView ivAvatar, @NonNull View statusBar, @NonNull AppCompatTextView tvDfh,
      @NonNull ShapeTextView tvDfhCount, @NonNull AppCompatTextView tvDfk,
      @NonNull ShapeTextView tvDfkCount, @NonNull AppCompatTextView tvJhz,
      @NonNull ShapeTextView tvJhzCount, @NonNull AppCompatTextView tvNickname,
      @NonNull TextView tvPlatform, @NonNull AppCompatTextView tvReviewOrder,
      @NonNull AppCompatTextView tvSh, @NonNull ShapeTextView tvShCount,
      @NonNull AppCompatTextView tvYfh, @NonNull ShapeTextView tvYfhCount,
      @NonNull AppCompatTextView tvYwc) {
    this.rootView = rootView;
    this.containerPlatform = containerPlatform;
    this.ivAvatar = ivAvatar;
    this.statusBar = statusBar;
    this.tvDfh = tvDfh;
    this.tvDfhCount = tvDfhCount;
    this.tvDfk = tvDfk;
    this.tvDfkCount = tvDfkCount;
    this.tvJhz = tvJhz;
    this.tvJhzCount = tvJhzCount;
    this.tvNickname = tvNickname;
    this.tvPlatform = tvPlatform;
    this.tvReviewOrder = tvReviewOrder;
    this.tvSh = tvSh;
    this.tvShCount = tvShCount;
    this.tvYfh = tvYfh;
    this.tvYfhCount = tvYfhCount;
    this.tvYwc = tvYwc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Not attaching here keeps the return value the
    // inflated view, which is what bind must search.
    View root = inflater.inflate(R.layout.cell_my_head, parent, false);
    // attachToParent true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyHeadBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // Each lookup breaks to the throw at the first null, so later IDs are never searched. For
    // example, if tv_jhz is missing, the error names tvJhz even when tv_ywc is missing too.
    missingId: {
      ShapeLinearLayout containerPlatform = (ShapeLinearLayout) rootView.findViewById(R.id.container_platform);
      if (containerPlatform == null) {
        missingId = "containerPlatform";
        break missingId;
      }

      // This lookup must also succeed for bind to return a binding.
      CardView cv = (CardView) rootView.findViewById(R.id.cv);
      if (cv == null) {
        missingId = "cv";
        break missingId;
      }

      ImageFilterView ivAvatar = (ImageFilterView) rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      // No cast is applied, so the view's type cannot make this step fail; only its absence can.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        missingId = "statusBar";
        break missingId;
      }

      AppCompatTextView tvDfh = (AppCompatTextView) rootView.findViewById(R.id.tv_dfh);
      if (tvDfh == null) {
        missingId = "tvDfh";
        break missingId;
      }

      ShapeTextView tvDfhCount = (ShapeTextView) rootView.findViewById(R.id.tv_dfh_count);
      if (tvDfhCount == null) {
        missingId = "tvDfhCount";
        break missingId;
      }

      AppCompatTextView tvDfk = (AppCompatTextView) rootView.findViewById(R.id.tv_dfk);
      if (tvDfk == null) {
        missingId = "tvDfk";
        break missingId;
      }

      ShapeTextView tvDfkCount = (ShapeTextView) rootView.findViewById(R.id.tv_dfk_count);
      if (tvDfkCount == null) {
        missingId = "tvDfkCount";
        break missingId;
      }

      AppCompatTextView tvJhz = (AppCompatTextView) rootView.findViewById(R.id.tv_jhz);
      if (tvJhz == null) {
        missingId = "tvJhz";
        break missingId;
      }

      ShapeTextView tvJhzCount = (ShapeTextView) rootView.findViewById(R.id.tv_jhz_count);
      if (tvJhzCount == null) {
        missingId = "tvJhzCount";
        break missingId;
      }

      AppCompatTextView tvNickname = (AppCompatTextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      // The cast to TextView fails only if the view with this ID is not a TextView at all.
      TextView tvPlatform = (TextView) rootView.findViewById(R.id.tv_platform);
      if (tvPlatform == null) {
        missingId = "tvPlatform";
        break missingId;
      }

      AppCompatTextView tvReviewOrder = (AppCompatTextView) rootView.findViewById(R.id.tv_review_order);
      if (tvReviewOrder == null) {
        missingId = "tvReviewOrder";
        break missingId;
      }

      AppCompatTextView tvSh = (AppCompatTextView) rootView.findViewById(R.id.tv_sh);
      if (tvSh == null) {
        missingId = "tvSh";
        break missingId;
      }

      ShapeTextView tvShCount = (ShapeTextView) rootView.findViewById(R.id.tv_sh_count);
      if (tvShCount == null) {
        missingId = "tvShCount";
        break missingId;
      }

      AppCompatTextView tvYfh = (AppCompatTextView) rootView.findViewById(R.id.tv_yfh);
      if (tvYfh == null) {
        missingId = "tvYfh";
        break missingId;
      }

      ShapeTextView tvYfhCount = (ShapeTextView) rootView.findViewById(R.id.tv_yfh_count);
      if (tvYfhCount == null) {
        missingId = "tvYfhCount";
        break missingId;
      }

      AppCompatTextView tvYwc = (AppCompatTextView) rootView.findViewById(R.id.tv_ywc);
      if (tvYwc == null) {
        missingId = "tvYwc";
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException even though all
      // eighteen children were found.
      return new CellMyHeadBinding((ConstraintLayout) rootView, containerPlatform, cv, ivAvatar,
          statusBar, tvDfh, tvDfhCount, tvDfk, tvDfkCount, tvJhz, tvJhzCount, tvNickname,
          tvPlatform, tvReviewOrder, tvSh, tvShCount, tvYfh, tvYfhCount, tvYwc);
    }
    // Reached only through a break, so missingId always holds the binding name of the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
