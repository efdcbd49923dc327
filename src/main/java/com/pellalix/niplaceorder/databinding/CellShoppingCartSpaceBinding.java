/*
 * Wraps the cart spacer cell layout and exposes only its FrameLayout root. inflate builds
 * R.layout.cell_shopping_cart_space and hands it to bind, which checks for a child with
 * R.id.v_space before building the binding.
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

public final class CellShoppingCartSpaceBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public CellShoppingCartSpaceBinding(@NonNull FrameLayout rootView, @NonNull View vSpace) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellShoppingCartSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; attaching needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.cell_shopping_cart_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellShoppingCartSpaceBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        missingId: {
            // When the layout has no v_space child, bind throws with vSpace in the message rather
            // than returning.
            missingId = "vSpace";
            View vSpace = rootView.findViewById(R.id.v_space);
            if (vSpace == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new CellShoppingCartSpaceBinding((FrameLayout) rootView, vSpace);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
