/*
 * Binds an already inflated view with a FrameLayout root, a ShapeButton login button, a
 * LinearLayout container and a RecyclerView list. Only bind is offered, so inflation happens in
 * the caller. bind finds the three children in order, throws a NullPointerException naming the
 * first one missing, and otherwise returns a binding with every field non-null.
 */
package com.pellalix.usercenter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.usercenter.R;

public final class DialogPlatformChooseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnLogin;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView recyList;

  public DialogPlatformChooseBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnLogin, @NonNull LinearLayout containerLayout,
      @NonNull RecyclerView recyList) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.containerLayout = containerLayout;
    this.recyList = recyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlatformChooseBinding bind(@NonNull View rootView) {
    // The first missing view's binding name ends up in the error message.
    String missingId;
    // Any null lookup breaks to the throw. For example, a missing container_layout yields a
    // message ending in containerLayout, and recy_list is never searched.
    missingId: {
      ShapeButton btnLogin = (ShapeButton) rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        missingId = "btnLogin";
        break missingId;
      }

      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(R.id.container_layout);
      if (containerLayout == null) {
        missingId = "containerLayout";
        break missingId;
      }

      // The cast to RecyclerView fails with ClassCastException if a different view type carries
      // this ID.
      RecyclerView recyList = (RecyclerView) rootView.findViewById(R.id.recy_list);
      if (recyList == null) {
        missingId = "recyList";
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogPlatformChooseBinding((FrameLayout) rootView, btnLogin, containerLayout,
          recyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
