/*
 * Binds the cell_search_brand_item layout, whose ConstraintLayout root holds a brand logo, several
 * image badges, brand name and type labels, a countdown and a goods count. inflate creates the
 * view tree detached and passes its root to bind. bind looks up the child views by ID in
 * alphabetical order of their names and constructs the binding only when all of them are found.
 * Callers then reach the views through the public final fields, which are set once in the
 * constructor.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.pellalix.niitem.R;

/**
 * Each field is non-null once the binding exists, because bind throws before construction if any
 * lookup fails.
 */
public final class CellSearchBrandItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAddCommission;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    @NonNull
    public final AppCompatImageView ivCommissionDouble;

    @NonNull
    public final AppCompatImageView ivHot;

    @NonNull
    public final AppCompatImageView ivLogoTag;

    @NonNull
    public final AppCompatImageView ivMainHit;

    @NonNull
    public final AppCompatTextView tvBrandName;

    @NonNull
    public final ShapeTextView tvBrandType;

    @NonNull
    public final AppCompatTextView tvCountDown;

    @NonNull
    public final AppCompatTextView tvGoodsCount;

    /**
     * Takes fifteen views in the same order bind finds them; a caller building the binding
     * directly must keep that order, since seven AppCompatImageView parameters sit side by side
     * and a swap would still compile.
     */
    public CellSearchBrandItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flBrandLogo, @NonNull AppCompatImageView ivAddCommission,
            @NonNull AppCompatImageView ivBrandLogo, @NonNull AppCompatImageView ivCommissionDouble,
            @NonNull AppCompatImageView ivHot, @NonNull AppCompatImageView ivLogoTag,
            @NonNull AppCompatImageView ivMainHit, @NonNull AppCompatImageView ivSuperBrandDay,
            @NonNull LinearLayout llCommission, @NonNull AppCompatTextView tvBrandName,
            @NonNull ShapeTextView tvBrandType, @NonNull AppCompatTextView tvCountDown,
            @NonNull ShapeTextView tvCoupon, @NonNull AppCompatTextView tvGoodsCount) {
        // The fields are assigned once here and are final, so a binding never changes which views
        // it points to.
        this.rootView = rootView;
        this.ivAddCommission = ivAddCommission;
        this.ivBrandLogo = ivBrandLogo;
        this.ivCommissionDouble = ivCommissionDouble;
        this.ivHot = ivHot;
        this.ivLogoTag = ivLogoTag;
        this.ivMainHit = ivMainHit;
        this.tvBrandName = tvBrandName;
        this.tvBrandType = tvBrandType;
        this.tvCountDown = tvCountDown;
        this.tvGoodsCount = tvGoodsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellSearchBrandItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater use the parent's layout
        // parameters for the root without adding it, so the view returned is the item's own
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.cell_search_brand_item, parent, false);
        // Attaching after inflation keeps bind working on the item root either way; with
        // attachToParent true a parent must be given.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellSearchBrandItemBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // Each step records the name before its lookup, so a break leaves missingId set to the
        // view that was not found; for example, if tv_coupon is absent the message ends with
        // tvCoupon, and the tv_goods_count lookup is never made.
        missingId: {
            missingId = "flBrandLogo";
            FrameLayout flBrandLogo = rootView.findViewById(R.id.fl_brand_logo);
            if (flBrandLogo == null) {
                break missingId;
            }

            missingId = "ivAddCommission";
            AppCompatImageView ivAddCommission = rootView.findViewById(R.id.iv_add_commission);
            if (ivAddCommission == null) {
                break missingId;
            }

            missingId = "ivBrandLogo";
            AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
            if (ivBrandLogo == null) {
                break missingId;
            }

            missingId = "ivCommissionDouble";
            AppCompatImageView ivCommissionDouble = rootView.findViewById(R.id.iv_commission_double);
            if (ivCommissionDouble == null) {
                break missingId;
            }

            missingId = "ivHot";
            AppCompatImageView ivHot = rootView.findViewById(R.id.iv_hot);
            if (ivHot == null) {
                break missingId;
            }

            missingId = "ivLogoTag";
            AppCompatImageView ivLogoTag = rootView.findViewById(R.id.iv_logo_tag);
            if (ivLogoTag == null) {
                break missingId;
            }

            missingId = "ivMainHit";
            AppCompatImageView ivMainHit = rootView.findViewById(R.id.iv_main_hit);
            if (ivMainHit == null) {
                break missingId;
            }

            missingId = "ivSuperBrandDay";
            AppCompatImageView ivSuperBrandDay = rootView.findViewById(R.id.iv_super_brand_day);
            if (ivSuperBrandDay == null) {
                break missingId;
            }

            missingId = "llCommission";
            LinearLayout llCommission = rootView.findViewById(R.id.ll_commission);
            if (llCommission == null) {
                break missingId;
            }

            missingId = "tvBrandName";
            AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
            if (tvBrandName == null) {
                break missingId;
            }

            missingId = "tvBrandType";
            ShapeTextView tvBrandType = rootView.findViewById(R.id.tv_brand_type);
            if (tvBrandType == null) {
                break missingId;
            }

            missingId = "tvCountDown";
            AppCompatTextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
            if (tvCountDown == null) {
                break missingId;
            }

            missingId = "tvCoupon";
            ShapeTextView tvCoupon = rootView.findViewById(R.id.tv_coupon);
            if (tvCoupon == null) {
                break missingId;
            }

            missingId = "tvGoodsCount";
            AppCompatTextView tvGoodsCount = rootView.findViewById(R.id.tv_goods_count);
            if (tvGoodsCount == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout; a layout with a different root type
            // fails with ClassCastException after all lookups have succeeded.
            return new CellSearchBrandItemBinding((ConstraintLayout) rootView, flBrandLogo,
                    ivAddCommission, ivBrandLogo, ivCommissionDouble, ivHot, ivLogoTag, ivMainHit,
                    ivSuperBrandDay, llCommission, tvBrandName, tvBrandType, tvCountDown, tvCoupon,
                    tvGoodsCount);
        }
        // Reached only through a break, so missingId always holds the name assigned just before
        // the failed lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
