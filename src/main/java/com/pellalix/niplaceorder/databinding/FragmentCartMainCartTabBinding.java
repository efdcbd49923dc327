/*
 * Binds the main cart tab fragment layout to a LinearLayout root and ten children: buttons, text
 * views, an empty-state LinearLayout, a RecyclerView, a SmartRefreshLayout and two included
 * layouts. inflate builds R.layout.fragment_cart_main_cart_tab and delegates to bind, which is
 * also the entry point for an existing tree. bind checks each child in a fixed order. The two
 * included layouts are each handed to their own binding class's bind, and the resulting binding
 * objects are stored instead of raw Views. A returned instance has every field non-null; a missing
 * child makes bind throw instead.
 */
package com.pellalix.niplaceorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;
import com.pellalix.niplaceorder.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentCartMainCartTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeButton btnHome;

    @NonNull
    public final ShapeButton btnRetry;

    /**
     * Holds the ScBottomCellBinding built from the view found by R.id.layout_bottom, so a caller
     * reaches that section's views through this object, not through a View.
     */
    @NonNull
    public final ScBottomCellBinding layoutBottom;

    @NonNull
    public final LinearLayout layoutEmpty;

    /**
     * Holds a CommonToolbarBinding from the com.evdalin.common package, built from the view found
     * by R.id.ll_toolbar.
     */
    @NonNull
    public final CommonToolbarBinding llToolbar;

    @NonNull
    public final RecyclerView recyView;

    /**
     * A SmartRefreshLayout from the com.scwang library, found by R.id.smart_refresh.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final AppCompatTextView tvGoodsCount;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final AppCompatTextView tvManage;

    public FragmentCartMainCartTabBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeButton btnHome, @NonNull ShapeButton btnRetry,
            @NonNull ScBottomCellBinding layoutBottom, @NonNull LinearLayout layoutEmpty,
            @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyView,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull AppCompatTextView tvGoodsCount,
            @NonNull TextView tvInfo, @NonNull AppCompatTextView tvManage) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.btnRetry = btnRetry;
        this.layoutBottom = layoutBottom;
        this.layoutEmpty = layoutEmpty;
        this.llToolbar = llToolbar;
        this.recyView = recyView;
        this.smartRefresh = smartRefresh;
        this.tvGoodsCount = tvGoodsCount;
        this.tvInfo = tvInfo;
        this.tvManage = tvManage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCartMainCartTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params; a true attachToParent needs a
        // non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_cart_main_cart_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCartMainCartTabBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        String missingId;
        // missingId is set before each lookup, so a break names the view that just failed, and
        // only the first absent view in this order is reported.
        missingId: {
            missingId = "btnHome";
            ShapeButton btnHome = rootView.findViewById(R.id.btn_home);
            if (btnHome == null) {
                break missingId;
            }

            missingId = "btnRetry";
            ShapeButton btnRetry = rootView.findViewById(R.id.btn_retry);
            if (btnRetry == null) {
                break missingId;
            }

            missingId = "layoutBottom";
            // Looked up as a plain View because here it only has to exist; its typed children are
            // found by ScBottomCellBinding.bind.
            View layoutBottom = rootView.findViewById(R.id.layout_bottom);
            if (layoutBottom == null) {
                break missingId;
            }
            // This nested bind runs before the remaining lookups, so any exception it throws comes
            // from this call, ahead of the checks for layout_empty and the views after it.
            ScBottomCellBinding binding_layoutBottom = ScBottomCellBinding.bind(layoutBottom);

            missingId = "layoutEmpty";
            LinearLayout layoutEmpty = rootView.findViewById(R.id.layout_empty);
            if (layoutEmpty == null) {
                break missingId;
            }

            missingId = "llToolbar";
            View llToolbar = rootView.findViewById(R.id.ll_toolbar);
            if (llToolbar == null) {
                break missingId;
            }
            // Like the bottom cell, the toolbar is bound through its own class, and its binding
            // object, not the View, goes to the constructor.
            CommonToolbarBinding binding_llToolbar = CommonToolbarBinding.bind(llToolbar);

            missingId = "recyView";
            RecyclerView recyView = rootView.findViewById(R.id.recy_view);
            if (recyView == null) {
                break missingId;
            }

            missingId = "smartRefresh";
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
            if (smartRefresh == null) {
                break missingId;
            }

            missingId = "tvGoodsCount";
            AppCompatTextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
            if (tvGoodsCount == null) {
                break missingId;
            }

            missingId = "tvInfo";
            TextView tvInfo = rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            missingId = "tvManage";
            AppCompatTextView tvManage = rootView.findViewById(R.id.tv_manage);
            if (tvManage == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new FragmentCartMainCartTabBinding((LinearLayout) rootView, btnHome, btnRetry,
                    binding_layoutBottom, layoutEmpty, binding_llToolbar, recyView, smartRefresh,
                    tvGoodsCount, tvInfo, tvManage);
        }
        // The name in the message is the field name, such as tvManage, not the resource ID
        // tv_manage.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
