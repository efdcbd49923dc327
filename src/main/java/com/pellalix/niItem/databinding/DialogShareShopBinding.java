/*
 * Holds direct references to the views of the shop-sharing dialog layout, so callers can reach
 * them without repeated lookups. The static bind method searches a supplied root view for each
 * required child ID in a fixed order. It stops at the first absent ID and throws; otherwise it
 * passes every found view to the constructor. The fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.pellalix.niitem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.pellalix.niitem.R;

public final class DialogShareShopBinding implements ViewBinding {
/**
 * Takes the root plus each looked-up child; bind is the usual caller and reaches this only after
 * every lookup returned non-null.
 */
public DialogShareShopBinding(@NonNull ConstraintLayout rootLayout, @NonNull SuperButton shareShop, @NonNull ShapeConstraintLayout clShopMessage, @NonNull ImageFilterView ivAvatar, @NonNull AppCompatImageView ivShareBg, @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvShopDesc, @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvTipMessage, @NonNull ShapeFrameLayout vAvatar) {
    this.rootLayout = rootLayout;
    this.shareButton = shareShop;
    this.avatar = ivAvatar;
    this.contact = tvContact;
    this.copyText = tvCopy;
    this.shopDesc = tvShopDesc;
    this.shopName = tvShopName;
    this.tipMessage = tvTipMessage;
}

/**
 * Returns the same ConstraintLayout given as the root, so hosts can attach or show the whole
 * dialog tree through the ViewBinding contract.
 */
@NonNull @Override
public ConstraintLayout getRoot() {
    return this.rootLayout;
}

@NonNull public final ConstraintLayout rootLayout;

@NonNull public final ImageFilterView avatar;

@NonNull public final AppCompatTextView contact;

@NonNull public final AppCompatTextView copyText;

@NonNull public final AppCompatTextView shopDesc;

@NonNull public final SuperButton shareButton;

@NonNull public final AppCompatTextView shopName;

@NonNull public final AppCompatTextView tipMessage;

/**
 * The view must be the layout's root and a ConstraintLayout, or the cast before the return throws
 * ClassCastException. findViewById searches the view and its descendants, so each child may sit
 * anywhere under it.
 */
@NonNull public static DialogShareShopBinding bind(@NonNull View view) {
    int id;
    String missingId;
    // Each failed lookup stores a readable name in missingId and breaks out of this labeled block.
    // A full run returns from inside the block, so the statement after it runs only on failure.
    missing_id: {
        id = R.id.bt_share_shop;
        // The generic findViewById takes its type from the assignment, so a view with this ID but
        // another class fails with ClassCastException, not with the missing-view error.
        SuperButton shareShop = view.findViewById(id);
        if (shareShop == null) {
            missingId = "btShareShop";
            break missing_id;
        }
        id = R.id.cl_shop_message;
        ShapeConstraintLayout clShopMessage = view.findViewById(id);
        if (clShopMessage == null) {
            missingId = "clShopMessage";
            break missing_id;
        }
        id = R.id.iv_avatar;
        ImageFilterView ivAvatar = view.findViewById(id);
        if (ivAvatar == null) {
            missingId = "ivAvatar";
            break missing_id;
        }
        id = R.id.iv_share_bg;
        AppCompatImageView ivShareBg = view.findViewById(id);
        if (ivShareBg == null) {
            missingId = "ivShareBg";
            break missing_id;
        }
        id = R.id.tv_contact;
        AppCompatTextView tvContact = view.findViewById(id);
        if (tvContact == null) {
            missingId = "tvContact";
            break missing_id;
        }
        id = R.id.tv_copy;
        AppCompatTextView tvCopy = view.findViewById(id);
        if (tvCopy == null) {
            missingId = "tvCopy";
            break missing_id;
        }
        id = R.id.tv_shop_desc;
        AppCompatTextView tvShopDesc = view.findViewById(id);
        if (tvShopDesc == null) {
            missingId = "tvShopDesc";
            break missing_id;
        }
        id = R.id.tv_shop_name;
        AppCompatTextView tvShopName = view.findViewById(id);
        if (tvShopName == null) {
            missingId = "tvShopName";
            break missing_id;
        }
        id = R.id.tv_tip_message;
        AppCompatTextView tvTipMessage = view.findViewById(id);
        if (tvTipMessage == null) {
            missingId = "tvTipMessage";
            break missing_id;
        }
        id = R.id.v_avatar;
        ShapeFrameLayout vAvatar = view.findViewById(id);
        if (vAvatar == null) {
            missingId = "vAvatar";
            break missing_id;
        }
        return new DialogShareShopBinding((ConstraintLayout) view, shareShop, clShopMessage, ivAvatar, ivShareBg, tvContact, tvCopy, tvShopDesc, tvShopName, tvTipMessage, vAvatar);
    }
    // Only the first absent ID in lookup order is reported: if both tv_copy and v_avatar are
    // absent, the message ends in tvCopy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
