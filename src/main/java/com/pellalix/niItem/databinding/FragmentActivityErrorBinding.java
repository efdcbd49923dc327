/*
 * Binds the error-page fragment layout: a home button, a message text, a recycler view, a scroller
 * layout, and an included common toolbar that gets its own binding object. Lookups run in a fixed
 * order, and the first absent ID aborts binding with a NullPointerException naming it. inflate
 * builds the tree, optionally attaches it, and then hands the root to bind.
 */
package com.pellalix.niitem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.pellalix.niitem.R;
import com.evdalin.common.databinding.CommonToolbarBinding;

public final class FragmentActivityErrorBinding implements ViewBinding {
public FragmentActivityErrorBinding(@NonNull LinearLayout rootLayout, @NonNull SuperButton btHome, @NonNull CommonToolbarBinding llToolbar, @NonNull RecyclerView recyclerView, @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull AppCompatTextView tvMessage) {
    this.rootLayout = rootLayout;
    this.homeButton = btHome;
    this.toolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.messageText = tvMessage;
}

@NonNull @Override
public LinearLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final SuperButton homeButton;

@NonNull public final LinearLayout rootLayout;

@NonNull public final CommonToolbarBinding toolbar;

@NonNull public final AppCompatTextView messageText;

@NonNull public final RecyclerView recyclerView;

@NonNull public static FragmentActivityErrorBinding bind(@NonNull View view) {
    int id;
    String missingId;
    missing_id: {
        id = R.id.bt_home;
        SuperButton btHome = view.findViewById(id);
        if (btHome == null) {
            missingId = "btHome";
            break missing_id;
        }
        id = R.id.ll_toolbar;
        // The toolbar is an included layout, so only its root is found here, as a plain View.
        // CommonToolbarBinding.bind then wraps it before the remaining lookups continue.
        View llToolbarView = view.findViewById(id);
        if (llToolbarView == null) {
            missingId = "llToolbar";
            break missing_id;
        }
        CommonToolbarBinding llToolbar = CommonToolbarBinding.bind(llToolbarView);
        id = R.id.recycler_view;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView == null) {
            missingId = "recyclerView";
            break missing_id;
        }
        id = R.id.scroller_layout;
        ConsecutiveScrollerLayout scrollerLayout = view.findViewById(id);
        if (scrollerLayout == null) {
            missingId = "scrollerLayout";
            break missing_id;
        }
        id = R.id.tv_message;
        AppCompatTextView tvMessage = view.findViewById(id);
        if (tvMessage == null) {
            missingId = "tvMessage";
            break missing_id;
        }
        // Reaching this return means all five IDs were found. The root itself must be a
        // LinearLayout or the cast throws ClassCastException.
        return new FragmentActivityErrorBinding((LinearLayout) view, btHome, llToolbar, recyclerView, scrollerLayout, tvMessage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}

@NonNull public static FragmentActivityErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params on the root while making
    // inflate return the root, not the parent. Any attaching is done by hand just below, and bind
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_activity_error, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}
}
