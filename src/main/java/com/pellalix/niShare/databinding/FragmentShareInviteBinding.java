/*
 * Gives typed access to the fragment_share_invite view tree: two share buttons, an included
 * toolbar, a list and a text view. inflate builds the tree from the layout resource and delegates
 * to bind. bind checks each required child by ID in order, wraps the toolbar child in
 * CommonToolbarBinding, and constructs the object only when every lookup succeeded; otherwise a
 * NullPointerException names the first absent view.
 */
package com.pellalix.nishare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.nishare.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentShareInviteBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperButton btnShareLink;

  @NonNull
  public final SuperButton btnSharePoster;

  /**
   * Toolbar binding built by CommonToolbarBinding.bind from the child with ID ll_toolbar.
   */
  @NonNull
  public final CommonToolbarBinding llToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvDownloadInviteCode;

  public FragmentShareInviteBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnShareLink, @NonNull SuperButton btnSharePoster,
      @NonNull LinearLayout contentView, @NonNull CardView cvBottom,
      @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvDownloadInviteCode) {
    this.rootView = rootView;
    this.btnShareLink = btnShareLink;
    this.btnSharePoster = btnSharePoster;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.tvDownloadInviteCode = tvDownloadInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached, so bind receives the
    // layout root; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareInviteBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // Breaking out of this labeled block skips the return and lands on the throw, with missingId
    // naming the view that was absent.
    missingId: {
      id = R.id.bt_share_link;
      // The message uses this string, so a missing bt_share_link yields "Missing required view
      // with ID: btShareLink".
      missingId = "btShareLink";
      SuperButton btnShareLink = rootView.findViewById(id);
      if (btnShareLink == null) {
        break missingId;
      }

      id = R.id.bt_share_poster;
      missingId = "btSharePoster";
      SuperButton btnSharePoster = rootView.findViewById(id);
      if (btnSharePoster == null) {
        break missingId;
      }

      id = R.id.content_view;
      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      missingId = "cvBottom";
      CardView cvBottom = rootView.findViewById(id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      missingId = "llToolbar";
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only once its view is known to be non-null.
      CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_download_invite_code;
      missingId = "tvDownloadInviteCode";
      AppCompatTextView tvDownloadInviteCode = rootView.findViewById(id);
      if (tvDownloadInviteCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout raises ClassCastException if the tree's root has a
      // different type.
      return new FragmentShareInviteBinding((LinearLayout) rootView, btnShareLink, btnSharePoster,
          contentView, cvBottom, binding_llToolbar, recyclerView, tvDownloadInviteCode);
    }
    // Example: if only tv_download_invite_code is absent, all six earlier lookups succeed and the
    // exception names tvDownloadInviteCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
