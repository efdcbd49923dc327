/*
 * Binds a ConstraintLayout root to a Banner pager with a CircleIndicator, download and share
 * buttons, and a close icon. bind takes an already inflated root and looks up five child IDs in
 * alphabetical order of their names. It builds the binding only when all five are found, and
 * otherwise throws with the first missing name.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niitem.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class DialogBrandRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared first among the fields but passed last to the constructor, which matches bind's
     * lookup order rather than the field order.
     */
    @NonNull
    public final Banner viewPager;

    @NonNull
    public final ShapeButton btnDownload;

    @NonNull
    public final ShapeButton btnShare;

    @NonNull
    public final CircleIndicator indicatorBanner;

    @NonNull
    public final ImageView ivClose;

    /**
     * btnDownload and btnShare have the same type and sit side by side, so swapping them compiles
     * but stores each button in the other's field.
     */
    public DialogBrandRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeButton btnDownload, @NonNull ShapeButton btnShare,
            @NonNull CircleIndicator indicatorBanner, @NonNull ImageView ivClose,
            @NonNull Banner viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.indicatorBanner = indicatorBanner;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBrandRecommendBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // The banner is looked up last, so a layout missing both the indicator and the pager
        // reports only indicatorBanner.
        missingId: {
            missingId = "btnDownload";
            ShapeButton btnDownload = rootView.findViewById(R.id.btn_download);
            if (btnDownload == null) {
                break missingId;
            }

            missingId = "btnShare";
            ShapeButton btnShare = rootView.findViewById(R.id.btn_share);
            if (btnShare == null) {
                break missingId;
            }

            missingId = "indicatorBanner";
            CircleIndicator indicatorBanner = rootView.findViewById(R.id.indicator_banner);
            if (indicatorBanner == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "viewPager";
            Banner viewPager = rootView.findViewById(R.id.view_pager);
            if (viewPager == null) {
                break missingId;
            }

            return new DialogBrandRecommendBinding((ConstraintLayout) rootView, btnDownload,
                    btnShare, indicatorBanner, ivClose, viewPager);
        }
        // Reached only after a break, with missingId holding the name set just before the failed
        // lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
