/*
 * Binds a ConstraintLayout root to two ImageViews, a close icon and a cover image. bind expects an
 * already inflated root, looks up iv_close and then iv_cover, and throws naming the first that is
 * missing.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class DialogAdvancedBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivCover;

    public DialogAdvancedBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivCover) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAdvancedBannerBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // If both views are absent, only ivClose is reported, because the block breaks at the
        // first failed lookup.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivCover";
            ImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if bind is given
            // a view of another type.
            return new DialogAdvancedBannerBinding((ConstraintLayout) rootView, ivClose, ivCover);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
