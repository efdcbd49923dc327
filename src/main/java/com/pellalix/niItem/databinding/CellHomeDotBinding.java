/*
 * Binds the cell_home_dot layout: a ConstraintLayout root with an inner container clDot, a tag
 * image, a type image and a type label. inflate creates the layout detached and passes its root to
 * bind. bind looks up the four child ids in order and either builds the binding or throws a
 * NullPointerException naming the first one absent.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellHomeDotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDot;

  @NonNull
  public final AppCompatImageView ivTag;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final AppCompatTextView tvType;

  public CellHomeDotBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clDot,
      @NonNull AppCompatImageView ivTag, @NonNull AppCompatImageView ivType,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.clDot = clDot;
    this.ivTag = ivTag;
    this.ivType = ivType;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout with no parent; the caller must attach getRoot() itself.
   */
  @NonNull
  public static CellHomeDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHomeDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; the optional addView then
    // attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_home_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHomeDotBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Example: if cl_dot is present but iv_type is missing, the checks pass clDot and ivTag,
      // then throw naming ivType, and tvType is never looked up.
      ConstraintLayout clDot = rootView.findViewById(R.id.cl_dot);
      if (clDot == null) {
        missingId = "clDot";
        break missingId;
      }

      AppCompatImageView ivTag = rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        missingId = "ivTag";
        break missingId;
      }

      AppCompatImageView ivType = rootView.findViewById(R.id.iv_type);
      if (ivType == null) {
        missingId = "ivType";
        break missingId;
      }

      AppCompatTextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CellHomeDotBinding((ConstraintLayout) rootView, clDot, ivTag, ivType, tvType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
