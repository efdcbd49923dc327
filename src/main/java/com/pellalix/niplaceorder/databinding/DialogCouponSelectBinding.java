/*
 * Binds the coupon selection dialog layout to its LinearLayout root and six typed views: a
 * SuperButton, two ImageViews, a RecyclerView and two TextViews. This class has no inflate, so
 * bind is the only way to build it, and the caller must already have inflated the layout. bind
 * checks eight children in a fixed order, including a FrameLayout and a nested LinearLayout, and
 * builds the binding only when all eight are found. If any is missing it throws a
 * NullPointerException naming the first one.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niplaceorder.R;

public final class DialogCouponSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The type is SuperButton from the com.allen.library package, so calls on it follow that
     * library's API.
     */
    @NonNull
    public final SuperButton btnComplete;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivUnusedCoupon;

    @NonNull
    public final RecyclerView recyList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnusedCoupon;

    /**
     * The constructor takes the eight children that bind found, plus the root; the fields below
     * are set from six of them.
     */
    public DialogCouponSelectBinding(@NonNull LinearLayout rootView,
            @NonNull SuperButton btnComplete, @NonNull FrameLayout containerBtn,
            @NonNull ImageView ivClose, @NonNull ImageView ivUnusedCoupon,
            @NonNull RecyclerView recyList, @NonNull LinearLayout rootView_,
            @NonNull TextView tvTitle, @NonNull TextView tvUnusedCoupon) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.ivClose = ivClose;
        this.ivUnusedCoupon = ivUnusedCoupon;
        this.recyList = recyList;
        this.tvTitle = tvTitle;
        this.tvUnusedCoupon = tvUnusedCoupon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCouponSelectBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // Each step sets missingId before its lookup, so a break names the view that just failed.
        // For example, if container_btn is absent, the btn_complete check passes and the message
        // ends in containerBtn.
        missingId: {
            missingId = "btnComplete";
            SuperButton btnComplete = rootView.findViewById(R.id.btn_complete);
            if (btnComplete == null) {
                break missingId;
            }

            // bind requires a child with R.id.container_btn to exist before it returns.
            missingId = "containerBtn";
            FrameLayout containerBtn = rootView.findViewById(R.id.container_btn);
            if (containerBtn == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivUnusedCoupon";
            ImageView ivUnusedCoupon = rootView.findViewById(R.id.iv_unused_coupon);
            if (ivUnusedCoupon == null) {
                break missingId;
            }

            missingId = "recyList";
            RecyclerView recyList = rootView.findViewById(R.id.recy_list);
            if (recyList == null) {
                break missingId;
            }

            missingId = "rootView";
            // rootView_ is a child found by R.id.root_view below the given view; the underscore
            // keeps it apart from the parameter rootView, which becomes the rootView field after
            // the cast below.
            LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
            if (rootView_ == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvUnusedCoupon";
            TextView tvUnusedCoupon = rootView.findViewById(R.id.tv_unused_coupon);
            if (tvUnusedCoupon == null) {
                break missingId;
            }

            // The given view must be a LinearLayout or this cast throws ClassCastException.
            return new DialogCouponSelectBinding((LinearLayout) rootView, btnComplete, containerBtn,
                    ivClose, ivUnusedCoupon, recyList, rootView_, tvTitle, tvUnusedCoupon);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
