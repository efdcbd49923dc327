/*
 * Binds the cart divider cell layout: a FrameLayout root holding one View found by R.id.v_line.
 * inflate builds R.layout.cell_shopping_cart_line_margin_horizontal and passes it to bind, which
 * returns a binding only when that child is present.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niplaceorder.R;

public final class CellShoppingCartLineMarginHorizontalBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View vLine;

    public CellShoppingCartLineMarginHorizontalBinding(@NonNull FrameLayout rootView,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellShoppingCartLineMarginHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent gives layout params; a true attachToParent needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.cell_shopping_cart_line_margin_horizontal, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingCartLineMarginHorizontalBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        missingId: {
            // With no v_line child the block breaks and the message ends in vLine.
            missingId = "vLine";
            View vLine = rootView.findViewById(R.id.v_line);
            if (vLine == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new CellShoppingCartLineMarginHorizontalBinding((FrameLayout) rootView, vLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
