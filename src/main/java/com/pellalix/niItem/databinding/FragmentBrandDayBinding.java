/*
 * Binds the brand-day fragment layout: left and right buttons, a bottom card, a go-to-top image, a
 * SmartRefreshLayout, a recycler list and a line view. bind checks seven IDs in order and throws a
 * NullPointerException naming the first absent one. inflate builds the tree, optionally attaches
 * it, then binds it.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBrandDayBinding implements ViewBinding {
/**
 * Fields take names that differ from the layout IDs: btLeft becomes leftButton, cvBottom becomes
 * bottomCard and smartRefreshRvList becomes refreshList.
 */
public FragmentBrandDayBinding(@NonNull LinearLayout rootLayout, @NonNull SuperButton btLeft, @NonNull SuperButton btRight, @NonNull ShapeConstraintLayout cvBottom, @NonNull AppCompatImageView ivGoToTop, @NonNull SmartRefreshLayout smartRefresh, @NonNull RecyclerView smartRefreshRvList, @NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.leftButton = btLeft;
    this.rightButton = btRight;
    this.bottomCard = cvBottom;
    this.goToTopImage = ivGoToTop;
    this.refreshList = smartRefreshRvList;
}

@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final LinearLayout rootLayout;

@NonNull public final AppCompatImageView goToTopImage;

@NonNull public final RecyclerView refreshList;

@NonNull public final SuperButton rightButton;

@NonNull public final ShapeConstraintLayout bottomCard;

@NonNull public final SuperButton leftButton;

@NonNull public static FragmentBrandDayBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.bt_left;
        SuperButton btLeft = view.findViewById(id);
        if (btLeft == null) {
            missingId = "btLeft";
            break missing_id;
        }
        id = R.id.bt_right;
        SuperButton btRight = view.findViewById(id);
        if (btRight == null) {
            missingId = "btRight";
            break missing_id;
        }
        id = R.id.cv_bottom;
        ShapeConstraintLayout cvBottom = view.findViewById(id);
        if (cvBottom == null) {
            missingId = "cvBottom";
            break missing_id;
        }
        id = R.id.iv_go_to_top;
        AppCompatImageView ivGoToTop = view.findViewById(id);
        if (ivGoToTop == null) {
            missingId = "ivGoToTop";
            break missing_id;
        }
        id = R.id.smart_refresh;
        // The SmartRefreshLayout and the RecyclerView under smart_refresh_rv_list are separate
        // lookups, and both must succeed for bind to return.
        SmartRefreshLayout smartRefresh = view.findViewById(id);
        if (smartRefresh == null) {
            missingId = "smartRefresh";
            break missing_id;
        }
        id = R.id.smart_refresh_rv_list;
        RecyclerView smartRefreshRvList = view.findViewById(id);
        if (smartRefreshRvList == null) {
            missingId = "smartRefreshRvList";
            break missing_id;
        }
        id = R.id.v_line;
        // vLine is typed as plain View, so any view class carrying the ID v_line passes this
        // check.
        View vLine = view.findViewById(id);
        if (vLine == null) {
            missingId = "vLine";
            break missing_id;
        }
        // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException
        // after every lookup has already succeeded.
        return new FragmentBrandDayBinding((LinearLayout) view, btLeft, btRight, cvBottom, ivGoToTop, smartRefresh, smartRefreshRvList, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull public static FragmentBrandDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout params on the root and returns the root
    // itself. Attaching happens separately, so bind never sees the parent.
    View root = inflater.inflate(R.layout.fragment_brand_day, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
