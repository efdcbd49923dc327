/*
 * Binds a coupon dialog's LinearLayout root to its accept and more buttons, a cancel icon, a
 * RecyclerView and a title. bind takes an already inflated root and looks up seven child IDs in a
 * fixed order. It constructs the binding only if every one resolves; otherwise it throws a
 * NullPointerException naming the first missing ID. The two coupon background images are among the
 * required lookups and are handed to the constructor.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niitem.R;

public final class DialogActivityDetailsCouponBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeButton btAccept;

    @NonNull
    public final ShapeButton btMore;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Parameters follow bind's lookup order; btAccept and btMore share a type, as do the three
     * image views that follow, so swapped arguments would still compile.
     */
    public DialogActivityDetailsCouponBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btAccept, @NonNull ShapeButton btMore,
            @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivCouponBg,
            @NonNull AppCompatImageView ivCouponBottomBg, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btAccept = btAccept;
        this.btMore = btMore;
        this.ivCancel = ivCancel;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActivityDetailsCouponBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // missingId is overwritten before each lookup, so when recycler_view is absent the message
        // reads "Missing required view with ID: recyclerView" and tv_title is never looked up.
        missingId: {
            missingId = "btAccept";
            ShapeButton btAccept = rootView.findViewById(R.id.bt_accept);
            if (btAccept == null) {
                break missingId;
            }

            missingId = "btMore";
            ShapeButton btMore = rootView.findViewById(R.id.bt_more);
            if (btMore == null) {
                break missingId;
            }

            missingId = "ivCancel";
            AppCompatImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
            if (ivCancel == null) {
                break missingId;
            }

            missingId = "ivCouponBg";
            AppCompatImageView ivCouponBg = rootView.findViewById(R.id.iv_coupon_bg);
            if (ivCouponBg == null) {
                break missingId;
            }

            missingId = "ivCouponBottomBg";
            AppCompatImageView ivCouponBottomBg = rootView.findViewById(R.id.iv_coupon_bottom_bg);
            if (ivCouponBottomBg == null) {
                break missingId;
            }

            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "tvTitle";
            AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout.
            return new DialogActivityDetailsCouponBinding((LinearLayout) rootView, btAccept, btMore,
                    ivCancel, ivCouponBg, ivCouponBottomBg, recyclerView, tvTitle);
        }
        // Only a break reaches this line, since the block otherwise ends in a return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
