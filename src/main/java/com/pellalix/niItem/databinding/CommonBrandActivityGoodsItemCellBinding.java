/*
 * Binds an existing view tree whose ConstraintLayout root holds a CommissionView, an item image
 * and a price label. With no inflate method here, callers inflate the layout themselves and pass
 * its root to bind. bind finds the three children by ID and returns the binding, or throws naming
 * the first one missing.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pellalix.nicommon.view.CommissionView;
import com.pellalix.niitem.R;

public final class CommonBrandActivityGoodsItemCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommissionView commissionView;

    @NonNull
    public final AppCompatImageView ivItemImage;

    @NonNull
    public final AppCompatTextView tvPrice;

    public CommonBrandActivityGoodsItemCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommissionView commissionView, @NonNull AppCompatImageView ivItemImage,
            @NonNull AppCompatTextView tvPrice) {
        this.rootView = rootView;
        this.commissionView = commissionView;
        this.ivItemImage = ivItemImage;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonBrandActivityGoodsItemCellBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // Lookups run in the order commissionView, ivItemImage, tvPrice; if both the image and the
        // price are missing, the message names only ivItemImage.
        missingId: {
            missingId = "commissionView";
            CommissionView commissionView = rootView.findViewById(R.id.commission_view);
            if (commissionView == null) {
                break missingId;
            }

            missingId = "ivItemImage";
            AppCompatImageView ivItemImage = rootView.findViewById(R.id.iv_item_image);
            if (ivItemImage == null) {
                break missingId;
            }

            missingId = "tvPrice";
            AppCompatTextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            // Casting the given root to ConstraintLayout means bind must receive the layout's own
            // root, not some other container that holds it.
            return new CommonBrandActivityGoodsItemCellBinding((ConstraintLayout) rootView,
                    commissionView, ivItemImage, tvPrice);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
