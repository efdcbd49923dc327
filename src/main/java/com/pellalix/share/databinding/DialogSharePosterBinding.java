/*
 * Binds a LinearLayout root to three children: a poster ImageView, a ShareBottomView and a
 * ShareTabView. The static bind method finds them by resource id in that order and passes them to
 * the constructor. getRoot returns the bound root, and if any child is missing no binding is
 * created.
 */
package com.pellalix.share.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pellalix.share.R;
import com.pellalix.share.view.share.ShareBottomView;
import com.pellalix.share.view.share.ShareTabView;

public final class DialogSharePosterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ShareBottomView shareBottomView;

  @NonNull
  public final ShareTabView shareTabView;

  public DialogSharePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPoster,
      @NonNull ShareBottomView shareBottomView, @NonNull ShareTabView shareTabView) {
    this.rootView = rootView;
    this.ivPoster = ivPoster;
    this.shareBottomView = shareBottomView;
    this.shareTabView = shareTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The three lookups run in a fixed order, and the first null ends the search. The root is cast
   * to LinearLayout only once all three are found.
   */
  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingName;
    // Breaking out of this labeled block skips the return, so control goes straight to the throw
    // with missingName naming the failed lookup.
    missingId: {
      missingName = "ivPoster";
      ImageView ivPoster = rootView.findViewById(R.id.iv_poster);
      if (ivPoster == null) {
        break missingId;
      }

      missingName = "shareBottomView";
      ShareBottomView shareBottomView = rootView.findViewById(R.id.share_bottom_view);
      if (shareBottomView == null) {
        break missingId;
      }

      missingName = "shareTabView";
      ShareTabView shareTabView = rootView.findViewById(R.id.share_tab_view);
      if (shareTabView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogSharePosterBinding((LinearLayout) rootView, ivPoster, shareBottomView,
          shareTabView);
    }
    // Example: with share_tab_view absent, the first two lookups succeed, missingName is
    // "shareTabView", and that name ends the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
