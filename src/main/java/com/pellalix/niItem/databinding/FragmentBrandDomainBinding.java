/*
 * Binds the brand-domain fragment layout: two SuperButtons, an ImageView under btn_top, a bottom
 * card, an included common refresh list wrapped in its own binding, and a line view. Six IDs are
 * checked in order, and the first absent one ends binding with a NullPointerException naming it.
 * inflate feeds a freshly inflated, optionally attached root into bind.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.pellalix.niitem.R;
import com.evdalin.common.databinding.CommonRefreshListBinding;

public final class FragmentBrandDomainBinding implements ViewBinding {
public FragmentBrandDomainBinding(@NonNull LinearLayout rootLayout, @NonNull SuperButton btLeft, @NonNull SuperButton btRight, @NonNull ImageView btnTop, @NonNull ShapeConstraintLayout cvBottom, @NonNull CommonRefreshListBinding layoutRefresh, @NonNull View vLine) {
    this.rootLayout = rootLayout;
    this.leftButton = btLeft;
    this.topButton = btnTop;
    this.bottomCard = cvBottom;
    this.refreshBinding = layoutRefresh;
}

@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final ShapeConstraintLayout bottomCard;

@NonNull public final CommonRefreshListBinding refreshBinding;

@NonNull public final ImageView topButton;

@NonNull public final SuperButton leftButton;

@NonNull public final LinearLayout rootLayout;

@NonNull public static FragmentBrandDomainBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.bt_left;
        SuperButton btLeft = view.findViewById(id);
        if (btLeft == null) {
            missingId = "btLeft";
            break missing_id;
        }
        // Locals here are declared ahead of each lookup, but the flow matches the other steps: set
        // the ID, search, and break to the throw on null.
        SuperButton superButton;
        id = R.id.bt_right;
        superButton = view.findViewById(id);
        if (superButton == null) {
            missingId = "btRight";
            break missing_id;
        }
        ImageView btnTop;
        id = R.id.btn_top;
        btnTop = view.findViewById(id);
        if (btnTop == null) {
            missingId = "btnTop";
            break missing_id;
        }
        ShapeConstraintLayout cvBottom;
        id = R.id.cv_bottom;
        cvBottom = view.findViewById(id);
        if (cvBottom == null) {
            missingId = "cvBottom";
            break missing_id;
        }
        CommonRefreshListBinding layoutRefresh;
        // layout_refresh is an include: its root view is found as a plain View, wrapped by
        // CommonRefreshListBinding.bind, and the result is kept as refreshBinding.
        id = R.id.layout_refresh;
        View layoutRefreshView = view.findViewById(id);
        if (layoutRefreshView == null) {
            missingId = "layoutRefresh";
            break missing_id;
        }
        layoutRefresh = CommonRefreshListBinding.bind(layoutRefreshView);
        View vLine;
        id = R.id.v_line;
        vLine = view.findViewById(id);
        if (vLine == null) {
            missingId = "vLine";
            break missing_id;
        }
        // superButton is the local holding the bt_right lookup and fills the constructor's btRight
        // slot. The root must be a LinearLayout for the cast to succeed.
        return new FragmentBrandDomainBinding((LinearLayout) view, btLeft, superButton, btnTop, cvBottom, layoutRefresh, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull public static FragmentBrandDomainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent's layout params on the root while returning the root itself,
    // so the LinearLayout cast in bind sees the right view.
    View root = inflater.inflate(R.layout.fragment_brand_domain, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
