/*
 * Holds typed references to the views of the cell_product_specifications layout: a LinearLayout
 * root with a RecyclerView and a TextView. inflate builds the layout from the resource and hands
 * the root to bind. bind looks up each child by ID in a fixed order, and either builds the binding
 * or throws naming the first missing ID.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class CellProductSpecificationsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvAll;

    public CellProductSpecificationsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
            @NonNull TextView tvAll) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvAll = tvAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellProductSpecificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the layout's own root rather than the
        // parent; attaching happens separately below, and only when requested.
        View root = inflater.inflate(R.layout.cell_product_specifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellProductSpecificationsBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        missingId: {
            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            missingId = "tvAll";
            TextView tvAll = rootView.findViewById(R.id.tv_all);
            if (tvAll == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CellProductSpecificationsBinding((LinearLayout) rootView, rvList, tvAll);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
