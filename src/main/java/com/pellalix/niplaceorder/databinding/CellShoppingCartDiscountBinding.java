/*
 * Holds typed references to the views of the cart discount cell: a LinearLayout root, two
 * AppCompatTextViews and a ShapeTextView. A caller either uses inflate, which builds
 * R.layout.cell_shopping_cart_discount and then hands the result to bind, or calls bind on a view
 * tree it already has. bind finds each child by ID in a fixed order and either returns an instance
 * with every field set or throws, so a returned binding never holds a null view.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niplaceorder.R;

public final class CellShoppingCartDiscountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btDiscount;

    @NonNull
    public final AppCompatTextView tvDiscountContent;

    @NonNull
    public final ShapeTextView tvDiscountTitle;

    public CellShoppingCartDiscountBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btDiscount, @NonNull AppCompatTextView tvDiscountContent,
            @NonNull ShapeTextView tvDiscountTitle) {
        this.rootView = rootView;
        this.btDiscount = btDiscount;
        this.tvDiscountContent = tvDiscountContent;
        this.tvDiscountTitle = tvDiscountTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellShoppingCartDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching the view yet; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(R.layout.cell_shopping_cart_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingCartDiscountBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // Any failed lookup breaks to the single throw below, and only a full set of views reaches
        // the return. For example, with bt_discount present but tv_discount_content absent, the
        // message ends in tvDiscountContent.
        missingId: {
            missingId = "btDiscount";
            AppCompatTextView btDiscount = rootView.findViewById(R.id.bt_discount);
            if (btDiscount == null) {
                break missingId;
            }

            missingId = "tvDiscountContent";
            AppCompatTextView tvDiscountContent = rootView.findViewById(R.id.tv_discount_content);
            if (tvDiscountContent == null) {
                break missingId;
            }

            missingId = "tvDiscountTitle";
            ShapeTextView tvDiscountTitle = rootView.findViewById(R.id.tv_discount_title);
            if (tvDiscountTitle == null) {
                break missingId;
            }

            // The view passed to bind must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new CellShoppingCartDiscountBinding((LinearLayout) rootView, btDiscount,
                    tvDiscountContent, tvDiscountTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
