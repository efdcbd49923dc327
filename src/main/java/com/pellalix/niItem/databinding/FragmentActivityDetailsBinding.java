/*
 * Binds the activity-details fragment layout, whose only looked-up child is an included bottom
 * cell wrapped in its own binding object. Callers either inflate the layout, which then binds it,
 * or bind a root they already hold. Both paths end in the same ID check and cast to LinearLayout.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.niitem.R;

public final class FragmentActivityDetailsBinding implements ViewBinding {
public FragmentActivityDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull BdBottomCellBinding cvBottom) {
    this.rootLayout = rootLayout;
    this.bottomCell = cvBottom;
}

@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final LinearLayout rootLayout;

@NonNull public final BdBottomCellBinding bottomCell;

@NonNull public static FragmentActivityDetailsBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.cv_bottom;
        View cvBottomView = view.findViewById(id);
        if (cvBottomView == null) {
            missingId = "cvBottom";
            break missing_id;
        }
        // The included layout's root is handed to BdBottomCellBinding.bind, and the returned
        // binding is kept as bottomCell instead of the raw view.
        BdBottomCellBinding cvBottom = BdBottomCellBinding.bind(cvBottomView);
        return new FragmentActivityDetailsBinding((LinearLayout) view, cvBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull public static FragmentActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params for the root.
    // Attaching is done afterwards, so bind always gets the inflated root itself rather than the
    // parent, which the LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_activity_details, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
