/*
 * Gives typed access to a layout that holds brand images and text, a details button, a list, and
 * four ShapeTextViews (tvHour, tvMinutes, tvPre, tvSeconds). The inflate method builds the view
 * tree from cell_material_brand_desc and passes it to bind. bind resolves each child by id in a
 * fixed order, then hands the set to the constructor. A child that cannot be found stops binding
 * with a NullPointerException that names the field.
 */
package com.pellalix.material.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeTextView;
import com.pellalix.material.R;

public final class CellMaterialBrandDescBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SuperButton btActivityDetails;

    @NonNull
    public final AppCompatImageView ivBackground;

    @NonNull
    public final AppCompatImageView ivBrandLogo;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvBrandCount;

    @NonNull
    public final AppCompatTextView tvBrandMaterial;

    @NonNull
    public final AppCompatTextView tvBrandName;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final ShapeTextView tvHour;

    @NonNull
    public final ShapeTextView tvMinutes;

    @NonNull
    public final ShapeTextView tvPre;

    @NonNull
    public final ShapeTextView tvSeconds;

    /**
     * The constructor stores the references it is given without checking them. It takes views
     * already resolved by bind, or views of the same types from a caller.
     */
    public CellMaterialBrandDescBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull SuperButton btActivityDetails,
                                         @NonNull AppCompatImageView ivBackground,
                                         @NonNull AppCompatImageView ivBrandLogo,
                                         @NonNull LinearLayout llCountDown,
                                         @NonNull RecyclerView rvList,
                                         @NonNull AppCompatTextView tvBrandCount,
                                         @NonNull AppCompatTextView tvBrandMaterial,
                                         @NonNull AppCompatTextView tvBrandName,
                                         @NonNull AppCompatTextView tvDesc,
                                         @NonNull ShapeTextView tvHour,
                                         @NonNull ShapeTextView tvMinutes,
                                         @NonNull ShapeTextView tvPre,
                                         @NonNull ShapeTextView tvSeconds) {
        this.rootView = rootView;
        this.btActivityDetails = btActivityDetails;
        this.ivBackground = ivBackground;
        this.ivBrandLogo = ivBrandLogo;
        this.rvList = rvList;
        this.tvBrandCount = tvBrandCount;
        this.tvBrandMaterial = tvBrandMaterial;
        this.tvBrandName = tvBrandName;
        this.tvDesc = tvDesc;
        this.tvHour = tvHour;
        this.tvMinutes = tvMinutes;
        this.tvPre = tvPre;
        this.tvSeconds = tvSeconds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must not be null, or addView throws a
     * NullPointerException. If parent is null and attachToParent is false, the root is inflated
     * without layout params taken from a parent.
     */
    @NonNull
    public static CellMaterialBrandDescBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of parent, which bind needs
        // because it casts that root to ConstraintLayout. A non-null parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.cell_material_brand_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * This can also bind a view inflated elsewhere, as long as its root is a ConstraintLayout and
     * it holds all thirteen ids looked up below.
     */
    @NonNull
    public static CellMaterialBrandDescBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // missingId is updated before each lookup, so a break leaves it naming the first view not
        // found. For example, if tv_hour is absent, the exception message ends in "tvHour".
        missing: {
            missingId = "btActivityDetails";
            SuperButton btActivityDetails = rootView.findViewById(R.id.bt_activity_details);
            if (btActivityDetails == null) {
                break missing;
            }

            missingId = "ivBackground";
            AppCompatImageView ivBackground = rootView.findViewById(R.id.iv_background);
            if (ivBackground == null) {
                break missing;
            }

            missingId = "ivBrandLogo";
            AppCompatImageView ivBrandLogo = rootView.findViewById(R.id.iv_brand_logo);
            if (ivBrandLogo == null) {
                break missing;
            }

            // ll_count_down must be present like every other id here; without it, binding fails
            // with "llCountDown".
            missingId = "llCountDown";
            LinearLayout llCountDown = rootView.findViewById(R.id.ll_count_down);
            if (llCountDown == null) {
                break missing;
            }

            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missing;
            }

            missingId = "tvBrandCount";
            AppCompatTextView tvBrandCount = rootView.findViewById(R.id.tv_brand_count);
            if (tvBrandCount == null) {
                break missing;
            }

            missingId = "tvBrandMaterial";
            AppCompatTextView tvBrandMaterial = rootView.findViewById(R.id.tv_brand_material);
            if (tvBrandMaterial == null) {
                break missing;
            }

            missingId = "tvBrandName";
            AppCompatTextView tvBrandName = rootView.findViewById(R.id.tv_brand_name);
            if (tvBrandName == null) {
                break missing;
            }

            missingId = "tvDesc";
            AppCompatTextView tvDesc = rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missing;
            }

            missingId = "tvHour";
            ShapeTextView tvHour = rootView.findViewById(R.id.tv_hour);
            if (tvHour == null) {
                break missing;
            }

            missingId = "tvMinutes";
            ShapeTextView tvMinutes = rootView.findViewById(R.id.tv_minutes);
            if (tvMinutes == null) {
                break missing;
            }

            missingId = "tvPre";
            ShapeTextView tvPre = rootView.findViewById(R.id.tv_pre);
            if (tvPre == null) {
                break missing;
            }

            missingId = "tvSeconds";
            ShapeTextView tvSeconds = rootView.findViewById(R.id.tv_seconds);
            if (tvSeconds == null) {
                break missing;
            }

            // The cast happens only after every lookup has succeeded. A root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new CellMaterialBrandDescBinding((ConstraintLayout) rootView, btActivityDetails,
                    ivBackground, ivBrandLogo, llCountDown, rvList, tvBrandCount, tvBrandMaterial,
                    tvBrandName, tvDesc, tvHour, tvMinutes, tvPre, tvSeconds);
        }
        // This line is reached only through a break, and the message carries the field name rather
        // than the resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
