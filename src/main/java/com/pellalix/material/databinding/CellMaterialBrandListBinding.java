/*
 * Binds a layout whose root is itself a RecyclerView and exposes a second RecyclerView found by
 * the id rv_list. The inflate method builds the view and passes it to bind. If that id is absent,
 * bind throws a NullPointerException naming "rvList".
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pellalix.material.R;

public final class CellMaterialBrandListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView rvList;

    public CellMaterialBrandListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.rvList = rvList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static CellMaterialBrandListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false returns the root RecyclerView itself, which bind
        // casts. The root is added to parent only when asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_material_brand_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellMaterialBrandListBinding bind(@NonNull View rootView) {
        // findViewById checks the root first, so if the root itself carries rv_list, rvList and
        // rootView refer to the same view.
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("rvList"));
        }

        // The cast requires the inflated root to be a RecyclerView, otherwise it throws
        // ClassCastException.
        return new CellMaterialBrandListBinding((RecyclerView) rootView, rvList);
    }
}
