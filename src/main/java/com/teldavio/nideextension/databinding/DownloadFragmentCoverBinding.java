/*
 * Binds the download cover layout: a FrameLayout root holding a bottom LinearLayout with download
 * and share SuperButtons. inflate builds the layout and calls bind, which looks each child up by
 * id and stops at the first one missing with a NullPointerException naming it. The found views go
 * to the constructor and are exposed as fields, with the root exposed through getRoot.
 */
package com.teldavio.nideextension.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.teldavio.nideextension.R;

public final class DownloadFragmentCoverBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SuperButton btnDownload;

    @NonNull
    public final SuperButton btnShare;

    @NonNull
    public final LinearLayout llBottom;

    public DownloadFragmentCoverBinding(@NonNull FrameLayout rootView,
            @NonNull SuperButton btnDownload, @NonNull SuperButton btnShare,
            @NonNull LinearLayout llBottom) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.llBottom = llBottom;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadFragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the root gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadFragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; adding the root to it is
        // done below when attachToParent is set.
        View root = inflater.inflate(R.layout.download_fragment_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadFragmentCoverBinding bind(@NonNull View rootView) {
        // Each lookup records the name of its view so a missing one can be reported.
        String missingId;
        // Each null lookup breaks to the throw, so the buttons are checked before the bottom row
        // and only the first missing view is named.
        missingId: {
            missingId = "btnDownload";
            SuperButton btnDownload = rootView.findViewById(R.id.btn_download);
            if (btnDownload == null) {
                break missingId;
            }

            missingId = "btnShare";
            SuperButton btnShare = rootView.findViewById(R.id.btn_share);
            if (btnShare == null) {
                break missingId;
            }

            missingId = "llBottom";
            LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
            if (llBottom == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout, and the two buttons must be passed
            // in download, share order since they share a type.
            return new DownloadFragmentCoverBinding((FrameLayout) rootView, btnDownload, btnShare,
                    llBottom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
