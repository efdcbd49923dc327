/*
 * Binds the views of the goods front-cover cell layout, looking each required child up by id
 * inside bind and failing with a NullPointerException naming the first one absent. inflate builds
 * the layout, optionally adds it to a parent, and then binds it; the found views reach the
 * constructor and are exposed as typed fields.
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

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.evdalin.common.R;

public final class CellCommonGoodsMiniprogramFrontCoverBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeButton buyButton;

    @NonNull
    public final AppCompatTextView itemBottomText;

    @NonNull
    public final AppCompatImageView itemImage;

    @NonNull
    public final ShapeLinearLayout priceLayout;

    @NonNull
    public final ConstraintLayout miniCover;

    @NonNull
    public final SuperButton tagButton;

    /**
     * The parameter order here differs from the lookup order in bind, so the call in bind must
     * pass each view to its matching parameter by position.
     */
    public CellCommonGoodsMiniprogramFrontCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout miniCover, @NonNull AppCompatImageView itemImage,
            @NonNull ShapeLinearLayout priceLayout, @NonNull ShapeButton buyButton,
            @NonNull AppCompatTextView itemBottomText, @NonNull AppCompatTextView marketPriceText,
            @NonNull AppCompatTextView priceText, @NonNull SuperButton tagButton,
            @NonNull View itemPriceBg) {
        this.rootView = rootView;
        this.buyButton = buyButton;
        this.itemBottomText = itemBottomText;
        this.itemImage = itemImage;
        this.priceLayout = priceLayout;
        this.miniCover = miniCover;
        this.tagButton = tagButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCommonGoodsMiniprogramFrontCoverBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attaching is done by hand below so bind
        // always works on the detached root it just inflated.
        View root = inflater.inflate(R.layout.cell_common_goods_miniprogram_front_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCommonGoodsMiniprogramFrontCoverBinding bind(@NonNull View rootView) {
        // Each lookup records the name of its view so a missing one can be reported.
        String missingId;
        // Any failed lookup breaks out of this block to the throw, carrying the name set just
        // before it.
        missingId: {
            // Reported names follow the ids rather than the local variables, so a missing
            // cl_item_mini_cover gives clItemMiniCover, not miniCover.
            missingId = "clItemMiniCover";
            ConstraintLayout miniCover = rootView.findViewById(R.id.cl_item_mini_cover);
            if (miniCover == null) {
                break missingId;
            }

            missingId = "ivItem";
            AppCompatImageView itemImage = rootView.findViewById(R.id.iv_item);
            if (itemImage == null) {
                break missingId;
            }

            // The price row is typed as a ShapeLinearLayout, so the view with id ll_price must be
            // of that class or the assignment fails with ClassCastException.
            missingId = "llPrice";
            ShapeLinearLayout priceLayout = rootView.findViewById(R.id.ll_price);
            if (priceLayout == null) {
                break missingId;
            }

            missingId = "tvBuy";
            ShapeButton buyButton = rootView.findViewById(R.id.tv_buy);
            if (buyButton == null) {
                break missingId;
            }

            missingId = "tvItemBottom";
            AppCompatTextView itemBottomText = rootView.findViewById(R.id.tv_item_bottom);
            if (itemBottomText == null) {
                break missingId;
            }

            missingId = "tvMarketPrice";
            AppCompatTextView marketPriceText = rootView.findViewById(R.id.tv_market_price);
            if (marketPriceText == null) {
                break missingId;
            }

            missingId = "tvPrice";
            AppCompatTextView priceText = rootView.findViewById(R.id.tv_price);
            if (priceText == null) {
                break missingId;
            }

            // The tag view is looked up as a SuperButton, unlike the buy view, which is a
            // ShapeButton.
            missingId = "tvTag";
            SuperButton tagButton = rootView.findViewById(R.id.tv_tag);
            if (tagButton == null) {
                break missingId;
            }

            missingId = "vItemPriceBg";
            // Looked up as a plain View, so any view type with this id passes.
            View itemPriceBg = rootView.findViewById(R.id.v_item_price_bg);
            if (itemPriceBg == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new CellCommonGoodsMiniprogramFrontCoverBinding((ConstraintLayout) rootView,
                    miniCover, itemImage, priceLayout, buyButton, itemBottomText, marketPriceText,
                    priceText, tagButton, itemPriceBg);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
