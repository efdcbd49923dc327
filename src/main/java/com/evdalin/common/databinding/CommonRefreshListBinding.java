/*
 * Binds a layout whose FrameLayout root holds a SmartRefreshLayout and a RecyclerView list, with
 * only bind for wrapping an existing view.
 */
package com.evdalin.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdalin.common.R;

public final class CommonRefreshListBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public CommonRefreshListBinding(@NonNull FrameLayout rootLayout,
            @NonNull SmartRefreshLayout smartRefresh,
            @NonNull RecyclerView smartRefreshRvList) {
        this.rootLayout = rootLayout;
        // The list found under smart_refresh_rv_list is exposed as recyclerView.
        this.recyclerView = smartRefreshRvList;
    }

    @NonNull
    public static CommonRefreshListBinding bind(@NonNull View rootView) {
        // Each lookup records the name of its view so a missing one can be reported.
        String missingId;
        // Lookups break to the throw on the first absent view, so a missing refresh layout is
        // reported before the list is looked up.
        missingId: {
            missingId = "smartRefresh";
            final SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
            if (smartRefresh == null) {
                break missingId;
            }

            missingId = "smartRefreshRvList";
            final RecyclerView smartRefreshRvList = rootView.findViewById(R.id.smart_refresh_rv_list);
            if (smartRefreshRvList == null) {
                break missingId;
            }

            // The cast requires the bound view to be a FrameLayout.
            return new CommonRefreshListBinding((FrameLayout) rootView, smartRefresh,
                    smartRefreshRvList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
