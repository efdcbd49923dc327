/*
 * Binds the header row of the invalid items section: a LinearLayout root with two
 * AppCompatTextViews found by R.id.bt_delete and R.id.tv_invalid_count. inflate builds
 * R.layout.cell_shopping_invalid_item_head and delegates to bind, which returns a binding only
 * after both children are found.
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

import com.pellalix.niplaceorder.R;

public final class CellShoppingInvalidItemHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView btDelete;

    @NonNull
    public final AppCompatTextView tvInvalidCount;

    public CellShoppingInvalidItemHeadBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btDelete, @NonNull AppCompatTextView tvInvalidCount) {
        this.rootView = rootView;
        this.btDelete = btDelete;
        this.tvInvalidCount = tvInvalidCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellShoppingInvalidItemHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent's layout params without attaching; when attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.cell_shopping_invalid_item_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingInvalidItemHeadBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // btDelete is checked first, so if both children are absent the message names btDelete,
        // not tvInvalidCount.
        missingId: {
            missingId = "btDelete";
            AppCompatTextView btDelete = rootView.findViewById(R.id.bt_delete);
            if (btDelete == null) {
                break missingId;
            }

            missingId = "tvInvalidCount";
            AppCompatTextView tvInvalidCount = rootView.findViewById(R.id.tv_invalid_count);
            if (tvInvalidCount == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CellShoppingInvalidItemHeadBinding((LinearLayout) rootView, btDelete,
                    tvInvalidCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
