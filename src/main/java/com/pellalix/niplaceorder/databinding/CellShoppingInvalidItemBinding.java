/*
 * Binds the invalid shopping item cell layout to a LinearLayout root, two AppCompatImageViews and
 * four AppCompatTextViews. inflate builds R.layout.cell_shopping_invalid_item, attaches it to the
 * parent only when asked and then calls bind, which also serves views inflated elsewhere. bind
 * looks up the six children in a fixed order and returns a binding only if all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing one.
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
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class CellShoppingInvalidItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivItemImage;

    @NonNull
    public final AppCompatImageView ivSelect;

    /**
     * Here the count is a plain AppCompatTextView, not the ShapeTextView that the cart item cell
     * uses under the same ID name.
     */
    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvItemName;

    @NonNull
    public final AppCompatTextView tvItemPrice;

    @NonNull
    public final AppCompatTextView tvItemSku;

    public CellShoppingInvalidItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivItemImage, @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvItemName,
            @NonNull AppCompatTextView tvItemPrice, @NonNull AppCompatTextView tvItemSku) {
        this.rootView = rootView;
        this.ivItemImage = ivItemImage;
        this.ivSelect = ivSelect;
        this.tvCount = tvCount;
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
    public static CellShoppingInvalidItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent can supply layout params; if attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.cell_shopping_invalid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingInvalidItemBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // Each step records a name in missingId before looking up its view, so a break reports the
        // view that just failed. For example, if only tv_item_price is missing, the first four
        // lookups pass and the message ends in tvItemPrice.
        missingId: {
            missingId = "ivItemImage";
            // findViewById searches the whole subtree under rootView, so the order of these
            // checks, not the layout nesting, decides which missing view is named.
            AppCompatImageView ivItemImage = rootView.findViewById(R.id.iv_item_image);
            if (ivItemImage == null) {
                break missingId;
            }

            missingId = "ivSelect";
            AppCompatImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }

            missingId = "tvCount";
            AppCompatTextView tvCount = rootView.findViewById(R.id.tv_count);
            if (tvCount == null) {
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

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new CellShoppingInvalidItemBinding((LinearLayout) rootView, ivItemImage, ivSelect,
                    tvCount, tvItemName, tvItemPrice, tvItemSku);
        }
        // The message carries the field name, not the resource ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
