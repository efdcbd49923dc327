/*
 * Binds the shopping cart item cell layout to a LinearLayout root and twelve typed child views:
 * image views, text views, a ShapeTextView, a nested LinearLayout and a RecyclerView. inflate
 * builds R.layout.cell_shopping_cart_item, optionally attaches it to a parent and then delegates
 * to bind, which is also the entry point for an already inflated tree. bind looks up the children
 * one by one in a fixed order and builds the binding only after all twelve are found. If any is
 * missing it throws instead, so every public field of a returned instance is non-null.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niplaceorder.R;

public final class CellShoppingCartItemBinding implements ViewBinding {
    /**
     * The root of the cell, taken from the view given to bind; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by R.id.bt_discount; the type is AppCompatTextView, so a caller treats it as a text
     * view, not a Button.
     */
    @NonNull
    public final AppCompatTextView btDiscount;

    @NonNull
    public final AppCompatImageView btPlus;

    @NonNull
    public final AppCompatImageView btSubtract;

    @NonNull
    public final AppCompatImageView ivItemImage;

    @NonNull
    public final AppCompatImageView ivSelect;

    /**
     * A LinearLayout nested inside the root, separate from rootView, found by
     * R.id.layout_discount.
     */
    @NonNull
    public final LinearLayout layoutDiscount;

    /**
     * Bound here only as a view; this class sets no adapter or layout manager on it, so the caller
     * has to set them before it shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerViewTag;

    /**
     * Unlike the other text fields this is a ShapeTextView, so a caller that changes its type must
     * also change the lookup in bind.
     */
    @NonNull
    public final ShapeTextView tvCount;

    @NonNull
    public final AppCompatTextView tvDiscountPrice;

    @NonNull
    public final AppCompatTextView tvItemName;

    @NonNull
    public final AppCompatTextView tvItemPrice;

    @NonNull
    public final AppCompatTextView tvItemSku;

    public CellShoppingCartItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btDiscount, @NonNull AppCompatImageView btPlus,
            @NonNull AppCompatImageView btSubtract, @NonNull AppCompatImageView ivItemImage,
            @NonNull AppCompatImageView ivSelect, @NonNull LinearLayout layoutDiscount,
            @NonNull RecyclerView recyclerViewTag, @NonNull ShapeTextView tvCount,
            @NonNull AppCompatTextView tvDiscountPrice, @NonNull AppCompatTextView tvItemName,
            @NonNull AppCompatTextView tvItemPrice, @NonNull AppCompatTextView tvItemSku) {
        this.rootView = rootView;
        this.btDiscount = btDiscount;
        this.btPlus = btPlus;
        this.btSubtract = btSubtract;
        this.ivItemImage = ivItemImage;
        this.ivSelect = ivSelect;
        this.layoutDiscount = layoutDiscount;
        this.recyclerViewTag = recyclerViewTag;
        this.tvCount = tvCount;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvItemName = tvItemName;
        this.tvItemPrice = tvItemPrice;
        this.tvItemSku = tvItemSku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent can still supply layout params; if
        // attachToParent is true, parent must not be null since addView is called on it.
        View root = inflater.inflate(R.layout.cell_shopping_cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingCartItemBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // Each step sets missingId before its lookup, so a break carries the name of the view that
        // just failed. Only the first missing view in this order is reported: if both iv_select
        // and tv_count are absent, the message names ivSelect.
        missingId: {
            missingId = "btDiscount";
            AppCompatTextView btDiscount = rootView.findViewById(R.id.bt_discount);
            if (btDiscount == null) {
                break missingId;
            }

            missingId = "btPlus";
            AppCompatImageView btPlus = rootView.findViewById(R.id.bt_plus);
            if (btPlus == null) {
                break missingId;
            }

            missingId = "btSubtract";
            AppCompatImageView btSubtract = rootView.findViewById(R.id.bt_subtract);
            if (btSubtract == null) {
                break missingId;
            }

            missingId = "ivItemImage";
            AppCompatImageView ivItemImage = rootView.findViewById(R.id.iv_item_image);
            if (ivItemImage == null) {
                break missingId;
            }

            missingId = "ivSelect";
            AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            missingId = "layoutDiscount";
            // findViewById searches the whole subtree under rootView, so these children may sit at
            // any depth in the layout.
            LinearLayout layoutDiscount = rootView.findViewById(R.id.layout_discount);
            if (layoutDiscount == null) {
                break missingId;
            }

            missingId = "recyclerViewTag";
            RecyclerView recyclerViewTag = rootView.findViewById(R.id.recycler_view_tag);
            if (recyclerViewTag == null) {
                break missingId;
            }

            missingId = "tvCount";
            ShapeTextView tvCount = rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
                break missingId;
            }

            missingId = "tvDiscountPrice";
            AppCompatTextView tvDiscountPrice = rootView.findViewById(R.id.tv_discount_price);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            missingId = "tvItemName";
            AppCompatTextView tvItemName = rootView.findViewById(R.id.tv_item_name);
            if (tvItemName == null) {
                break missingId;
            }

            missingId = "tvItemPrice";
            AppCompatTextView tvItemPrice = rootView.findViewById(R.id.tv_item_price);
            if (tvItemPrice == null) {
                break missingId;
            }

            missingId = "tvItemSku";
            AppCompatTextView tvItemSku = rootView.findViewById(R.id.tv_item_sku);
            if (tvItemSku == null) {
                break missingId;
            }

            // The view passed in must be a LinearLayout or this cast throws ClassCastException.
            return new CellShoppingCartItemBinding((LinearLayout) rootView, btDiscount, btPlus,
                    btSubtract, ivItemImage, ivSelect, layoutDiscount, recyclerViewTag, tvCount,
                    tvDiscountPrice, tvItemName, tvItemPrice, tvItemSku);
        }
        // The name given is the field name, such as tvItemSku, not the resource ID tv_item_sku.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
