/*
 * Gives typed access to the child views of one item layout whose root is a ConstraintLayout. The
 * static bind method takes a root view that is already inflated. It finds each child by resource
 * id in a fixed order and passes all of them to the constructor. The resulting binding keeps those
 * references for its lifetime, and getRoot hands back the same root. If any lookup finds nothing,
 * binding stops with a NullPointerException whose message names the field of the first view not
 * found.
 */
package com.pellalix.material.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.material.R;
import com.pellalix.material.home_material.view.MaterialExpandableTextView;
import com.pellalix.material.home_material.view.ninegrid.NineGridView;

/**
 * Implementing ViewBinding lets generic code reach the item's root through getRoot without knowing
 * the concrete layout.
 */
public final class AdapterMaterialCommonBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to ConstraintLayout, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivActivityLogo;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final NineGridView nineGrid;

    @NonNull
    public final ShapeConstraintLayout slActivity;

    @NonNull
    public final AppCompatTextView tvActivityName;

    @NonNull
    public final AppCompatTextView tvActivityPrice;

    @NonNull
    public final AppCompatTextView tvCopy;

    @NonNull
    public final ShapeTextView tvDownload;

    @NonNull
    public final MaterialExpandableTextView tvMaterial;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final ShapeTextView tvShare;

    @NonNull
    public final AppCompatTextView tvTime;

    public AdapterMaterialCommonBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView ivActivityLogo,
                                         @NonNull AppCompatImageView ivLogo,
                                         @NonNull NineGridView nineGrid,
                                         @NonNull ShapeConstraintLayout slActivity,
                                         @NonNull AppCompatTextView tvActivityName,
                                         @NonNull AppCompatTextView tvActivityPrice,
                                         @NonNull AppCompatTextView tvCopy,
                                         @NonNull ShapeTextView tvDownload,
                                         @NonNull MaterialExpandableTextView tvMaterial,
                                         @NonNull AppCompatTextView tvName,
                                         @NonNull ShapeTextView tvShare,
                                         @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.ivActivityLogo = ivActivityLogo;
        this.ivLogo = ivLogo;
        this.nineGrid = nineGrid;
        this.slActivity = slActivity;
        this.tvActivityName = tvActivityName;
        this.tvActivityPrice = tvActivityPrice;
        this.tvCopy = tvCopy;
        this.tvDownload = tvDownload;
        this.tvMaterial = tvMaterial;
        this.tvName = tvName;
        this.tvShare = tvShare;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each call builds a new binding. findViewById searches the whole subtree of rootView,
     * including rootView itself, so the ids must be unique within that subtree for the right views
     * to be picked.
     */
    @NonNull
    public static AdapterMaterialCommonBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each step sets missingId before its lookup, and any break jumps past the return to the
        // throw below. For example, if iv_activity_logo is found but iv_logo is not, missingId is
        // "ivLogo" at the break, so the message ends in "ivLogo".
        missing: {
            missingId = "ivActivityLogo";
            AppCompatImageView ivActivityLogo = rootView.findViewById(R.id.iv_activity_logo);
            if (ivActivityLogo == null) {
                break missing;
            }

            missingId = "ivLogo";
            AppCompatImageView ivLogo = rootView.findViewById(R.id.iv_logo);
            if (ivLogo == null) {
                break missing;
            }

            missingId = "nineGrid";
            NineGridView nineGrid = rootView.findViewById(R.id.nine_grid);
            if (nineGrid == null) {
                break missing;
            }

            missingId = "slActivity";
            ShapeConstraintLayout slActivity = rootView.findViewById(R.id.sl_activity);
            if (slActivity == null) {
                break missing;
            }

            missingId = "tvActivityName";
            AppCompatTextView tvActivityName = rootView.findViewById(R.id.tv_activity_name);
            if (tvActivityName == null) {
                break missing;
            }

            missingId = "tvActivityPrice";
            AppCompatTextView tvActivityPrice = rootView.findViewById(R.id.tv_activity_price);
            if (tvActivityPrice == null) {
                break missing;
            }

            missingId = "tvCopy";
            AppCompatTextView tvCopy = rootView.findViewById(R.id.tv_copy);
            if (tvCopy == null) {
                break missing;
            }

            missingId = "tvDownload";
            ShapeTextView tvDownload = rootView.findViewById(R.id.tv_download);
            if (tvDownload == null) {
                break missing;
            }

            missingId = "tvMaterial";
            MaterialExpandableTextView tvMaterial = rootView.findViewById(R.id.tv_material);
            if (tvMaterial == null) {
                break missing;
            }

            missingId = "tvName";
            AppCompatTextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missing;
            }

            missingId = "tvShare";
            ShapeTextView tvShare = rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                break missing;
            }

            missingId = "tvTime";
            AppCompatTextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missing;
            }

            // The cast runs only after all twelve lookups succeed, so a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new AdapterMaterialCommonBinding((ConstraintLayout) rootView, ivActivityLogo,
                    ivLogo, nineGrid, slActivity, tvActivityName, tvActivityPrice, tvCopy,
                    tvDownload, tvMaterial, tvName, tvShare, tvTime);
        }
        // This line is reached only through a break. The message names the binding field, such as
        // "tvTime", not the layout id "tv_time".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
