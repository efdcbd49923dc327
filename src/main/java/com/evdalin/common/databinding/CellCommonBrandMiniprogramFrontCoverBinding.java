/*
 * Binds the views of the brand front-cover cell layout and hands them out as typed fields. inflate
 * builds the layout and then calls bind, which looks up every required child by id in a fixed
 * order. The first one it cannot find ends the binding with a NullPointerException naming that
 * view. When all are found, the constructor gets the views, and the root view is exposed through
 * getRoot.
 */
package com.evdalin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.evdalin.common.R;

public final class CellCommonBrandMiniprogramFrontCoverBinding implements ViewBinding {

    /**
     * The root of the inflated layout, returned by getRoot; bind casts it from the given view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBrandMiniCover;

    @NonNull
    public final ShapeFrameLayout containerItem3;

    @NonNull
    public final ShapeFrameLayout containerIvItem1;

    @NonNull
    public final ShapeFrameLayout containerIvItem2;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    @NonNull
    public final AppCompatImageView ivItem1;

    @NonNull
    public final AppCompatImageView ivItem1PriceBg;

    @NonNull
    public final AppCompatImageView ivItem2;

    @NonNull
    public final AppCompatImageView ivItem2PriceBg;

    @NonNull
    public final AppCompatImageView ivItem3;

    @NonNull
    public final AppCompatImageView ivItem3PriceBg;

    @NonNull
    public final AppCompatTextView tvItem1Price;

    @NonNull
    public final AppCompatTextView tvItem2Price;

    @NonNull
    public final AppCompatTextView tvItem3Price;

    /**
     * Several parameters share a type, so the argument order in bind must match this list exactly;
     * a swap would still compile but put views in the wrong fields.
     */
    public CellCommonBrandMiniprogramFrontCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBrandMiniCover,
            @NonNull ShapeFrameLayout containerBrandLogo, @NonNull ShapeFrameLayout containerItem3,
            @NonNull ShapeFrameLayout containerIvItem1, @NonNull ShapeFrameLayout containerIvItem2,
            @NonNull AppCompatImageView ivBrandLogo, @NonNull AppCompatImageView ivItem1,
            @NonNull AppCompatImageView ivItem1PriceBg, @NonNull AppCompatImageView ivItem2,
            @NonNull AppCompatImageView ivItem2PriceBg, @NonNull AppCompatImageView ivItem3,
            @NonNull AppCompatImageView ivItem3PriceBg,
            @NonNull AppCompatTextView tvItem1MarketPrice,
            @NonNull AppCompatTextView tvItem1Price, @NonNull AppCompatTextView tvItem2MarketPrice,
            @NonNull AppCompatTextView tvItem2Price, @NonNull AppCompatTextView tvItem3MarketPrice,
            @NonNull AppCompatTextView tvItem3Price) {
        this.rootView = rootView;
        this.clBrandMiniCover = clBrandMiniCover;
        this.containerItem3 = containerItem3;
        this.containerIvItem1 = containerIvItem1;
        this.containerIvItem2 = containerIvItem2;
        this.ivBrandLogo = ivBrandLogo;
        this.ivItem1 = ivItem1;
        this.ivItem1PriceBg = ivItem1PriceBg;
        this.ivItem2 = ivItem2;
        this.ivItem2PriceBg = ivItem2PriceBg;
        this.ivItem3 = ivItem3;
        this.ivItem3PriceBg = ivItem3PriceBg;
        this.tvItem1Price = tvItem1Price;
        this.tvItem2Price = tvItem2Price;
        this.tvItem3Price = tvItem3Price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCommonBrandMiniprogramFrontCoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply the layout
        // parameters while adding stays under the caller's control.
        View root = inflater.inflate(R.layout.cell_common_brand_miniprogram_front_cover, parent, false);
        // The root is added only on request, and before bind, so the returned binding holds a view
        // that is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCommonBrandMiniprogramFrontCoverBinding bind(@NonNull View rootView) {
        // Each lookup records the name of its view so a missing one can be reported.
        String missingId;
        // The labelled block lets any failed lookup jump straight to the throw below, with
        // missingId still holding the name set just before that lookup.
        missingId: {
            // Names are the field-style forms of the ids, so a missing R.id.cl_brand_mini_cover is
            // reported as clBrandMiniCover.
            missingId = "clBrandMiniCover";
            ConstraintLayout clBrandMiniCover = rootView.findViewById(R.id.cl_brand_mini_cover);
            if (clBrandMiniCover == null) {
                break missingId;
            }

            // The brand logo container must be present even though no field keeps it; its absence
            // fails the whole bind.
            missingId = "containerBrandLogo";
            ShapeFrameLayout containerBrandLogo = rootView.findViewById(R.id.container_brand_logo);
            if (containerBrandLogo == null) {
                break missingId;
            }

            // Lookups run in this order, so only the first missing view is reported; if both
            // container_item_3 and iv_item_2 were missing, the message would name containerItem3.
            missingId = "containerItem3";
            ShapeFrameLayout containerItem3 = rootView.findViewById(R.id.container_item_3);
            if (containerItem3 == null) {
                break missingId;
            }

            missingId = "containerIvItem1";
            ShapeFrameLayout containerIvItem1 = rootView.findViewById(R.id.container_iv_item_1);
            if (containerIvItem1 == null) {
                break missingId;
            }

            missingId = "containerIvItem2";
            ShapeFrameLayout containerIvItem2 = rootView.findViewById(R.id.container_iv_item_2);
            if (containerIvItem2 == null) {
                break missingId;
            }

            missingId = "ivBrandLogo";
            AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
            if (ivBrandLogo == null) {
                break missingId;
            }

            // The three items repeat one pattern of image, price background and price text, each a
            // required view.
            missingId = "ivItem1";
            AppCompatImageView ivItem1 = rootView.findViewById(R.id.iv_item_1);
            if (ivItem1 == null) {
                break missingId;
            }

            missingId = "ivItem1PriceBg";
            AppCompatImageView ivItem1PriceBg = rootView.findViewById(R.id.iv_item_1_price_bg);
            if (ivItem1PriceBg == null) {
                break missingId;
            }

            missingId = "ivItem2";
            AppCompatImageView ivItem2 = rootView.findViewById(R.id.iv_item_2);
            if (ivItem2 == null) {
                break missingId;
            }

            missingId = "ivItem2PriceBg";
            AppCompatImageView ivItem2PriceBg = rootView.findViewById(R.id.iv_item_2_price_bg);
            if (ivItem2PriceBg == null) {
                break missingId;
            }

            missingId = "ivItem3";
            AppCompatImageView ivItem3 = rootView.findViewById(R.id.iv_item_3);
            if (ivItem3 == null) {
                break missingId;
            }

            missingId = "ivItem3PriceBg";
            AppCompatImageView ivItem3PriceBg = rootView.findViewById(R.id.iv_item_3_price_bg);
            if (ivItem3PriceBg == null) {
                break missingId;
            }

            // The market-price text views are required as well; a layout without
            // tv_item_1_market_price fails here with the message ending in tvItem1MarketPrice.
            missingId = "tvItem1MarketPrice";
            AppCompatTextView tvItem1MarketPrice = rootView.findViewById(R.id.tv_item_1_market_price);
            if (tvItem1MarketPrice == null) {
                break missingId;
            }

            missingId = "tvItem1Price";
            AppCompatTextView tvItem1Price = rootView.findViewById(R.id.tv_item_1_price);
            if (tvItem1Price == null) {
                break missingId;
            }

            missingId = "tvItem2MarketPrice";
            AppCompatTextView tvItem2MarketPrice = rootView.findViewById(R.id.tv_item_2_market_price);
            if (tvItem2MarketPrice == null) {
                break missingId;
            }

            missingId = "tvItem2Price";
            AppCompatTextView tvItem2Price = rootView.findViewById(R.id.tv_item_2_price);
            if (tvItem2Price == null) {
                break missingId;
            }

            missingId = "tvItem3MarketPrice";
            AppCompatTextView tvItem3MarketPrice = rootView.findViewById(R.id.tv_item_3_market_price);
            if (tvItem3MarketPrice == null) {
                break missingId;
            }

            missingId = "tvItem3Price";
            AppCompatTextView tvItem3Price = rootView.findViewById(R.id.tv_item_3_price);
            if (tvItem3Price == null) {
                break missingId;
            }

            // The cast requires the root itself to be a ConstraintLayout; any other root type
            // throws ClassCastException after all lookups pass.
            return new CellCommonBrandMiniprogramFrontCoverBinding((ConstraintLayout) rootView,
                    clBrandMiniCover, containerBrandLogo, containerItem3, containerIvItem1,
                    containerIvItem2, ivBrandLogo, ivItem1, ivItem1PriceBg, ivItem2, ivItem2PriceBg,
                    ivItem3, ivItem3PriceBg, tvItem1MarketPrice, tvItem1Price, tvItem2MarketPrice,
                    tvItem2Price, tvItem3MarketPrice, tvItem3Price);
        }
        // Reached only through a break, so the message always names the first missing view, for
        // example Missing required view with ID: ivItem2.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
