/*
 * Binds the web detail fragment layout: a LinearLayout root with an included toolbar and a
 * FrameLayout content area. bind finds the toolbar view and wraps it in its own
 * CommonToolbarBinding, then finds the content frame, and throws a NullPointerException naming the
 * first missing id.
 */
package com.pellalix.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellalix.web.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentWebDetailBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding over the included toolbar view rather than a single view.
     */
    @NonNull
    public final CommonToolbarBinding mToolbar;

    @NonNull
    public final FrameLayout mFlContent;

    public FragmentWebDetailBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding mToolbar, @NonNull FrameLayout mFlContent) {
        this.rootView = rootView;
        this.mToolbar = mToolbar;
        this.mFlContent = mFlContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent only for layout parameters; adding to the parent happens
        // below when requested.
        View root = inflater.inflate(R.layout.fragment_web_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebDetailBinding bind(@NonNull View rootView) {
        // Each lookup records the name of its view so a missing one can be reported.
        String missingId;
        // A failed lookup breaks out to the throw with missingId naming it.
        missingId: {
            missingId = "llToolbar";
            View llToolbar = rootView.findViewById(R.id.ll_toolbar);
            if (llToolbar == null) {
                break missingId;
            }
            // The toolbar view is handed to CommonToolbarBinding.bind before the content frame is
            // looked up, so the toolbar's own child views are resolved at this point.
            CommonToolbarBinding binding_mToolbar = CommonToolbarBinding.bind(llToolbar);

            missingId = "mFlContent";
            FrameLayout mFlContent = rootView.findViewById(R.id.mFlContent);
            if (mFlContent == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout.
            return new FragmentWebDetailBinding((LinearLayout) rootView, binding_mToolbar,
                    mFlContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
