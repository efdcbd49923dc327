/*
 * Holds typed references to the views of a dialog whose LinearLayout root contains five
 * ImageViews, a RelativeLayout, a RecyclerView, three SuperButtons and six TextViews. Callers
 * inflate the layout themselves and pass its root to bind, which looks up sixteen child IDs one by
 * one. It builds the binding only when all of them resolve, and otherwise raises a
 * NullPointerException naming the first missing view. A layout edit that drops or renames one of
 * these IDs therefore shows up at bind time rather than when the view is used.
 */
package com.pellalix.niitem.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.pellalix.niitem.R;

public final class DialogProductSkuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivJia;

    @NonNull
    public final ImageView ivJian;

    @NonNull
    public final ImageView ivSize;

    @NonNull
    public final RelativeLayout layoutDispatch;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SuperButton tvAddCart;

    @NonNull
    public final SuperButton tvBuy;

    @NonNull
    public final TextView tvDispatch;

    @NonNull
    public final TextView tvName;

    /**
     * Despite the tv prefix, this field, like tvAddCart and tvBuy, is a SuperButton, so it carries
     * that widget's API rather than a plain TextView's.
     */
    @NonNull
    public final SuperButton tvNum;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvStock;

    @NonNull
    public final TextView tvTitleBuyNum;

    /**
     * Parameters follow bind's lookup order; the five ImageViews come first and share a type, as
     * do adjacent SuperButtons and adjacent TextViews, so swapped arguments still compile.
     */
    public DialogProductSkuBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnClose, @NonNull ImageView ivImg, @NonNull ImageView ivJia,
            @NonNull ImageView ivJian, @NonNull ImageView ivSize,
            @NonNull RelativeLayout layoutDispatch, @NonNull RecyclerView rvList,
            @NonNull SuperButton tvAddCart, @NonNull SuperButton tvBuy,
            @NonNull TextView tvDiapatchTitle, @NonNull TextView tvDispatch,
            @NonNull TextView tvName, @NonNull SuperButton tvNum, @NonNull TextView tvPrice,
            @NonNull TextView tvStock, @NonNull TextView tvTitleBuyNum) {
        // Each field is final and set once, so a binding keeps the views it was built with for its
        // whole lifetime.
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.ivImg = ivImg;
        this.ivJia = ivJia;
        this.ivJian = ivJian;
        this.ivSize = ivSize;
        this.layoutDispatch = layoutDispatch;
        this.rvList = rvList;
        this.tvAddCart = tvAddCart;
        this.tvBuy = tvBuy;
        this.tvDispatch = tvDispatch;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvStock = tvStock;
        this.tvTitleBuyNum = tvTitleBuyNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast, so it is the dialog's content root rather
        // than any parent it was later added to.
        return rootView;
    }

    @NonNull
    public static DialogProductSkuBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its name.
        String missingId;
        // Each name is recorded before its lookup; if tv_dispatch were missing, the exception
        // would read "Missing required view with ID: tvDispatch", and tv_name and the later IDs
        // would not be searched.
        missingId: {
            missingId = "btnClose";
            ImageView btnClose = rootView.findViewById(R.id.btn_close);
            if (btnClose == null) {
                break missingId;
            }

            missingId = "ivImg";
            ImageView ivImg = rootView.findViewById(R.id.iv_img);
            if (ivImg == null) {
                break missingId;
            }

            missingId = "ivJia";
            ImageView ivJia = rootView.findViewById(R.id.iv_jia);
            if (ivJia == null) {
                break missingId;
            }

            missingId = "ivJian";
            ImageView ivJian = rootView.findViewById(R.id.iv_jian);
            if (ivJian == null) {
                break missingId;
            }

            missingId = "ivSize";
            ImageView ivSize = rootView.findViewById(R.id.iv_size);
            if (ivSize == null) {
                break missingId;
            }

            missingId = "layoutDispatch";
            RelativeLayout layoutDispatch = rootView.findViewById(R.id.layout_dispatch);
            if (layoutDispatch == null) {
                break missingId;
            }

            missingId = "rvList";
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            missingId = "tvAddCart";
            SuperButton tvAddCart = rootView.findViewById(R.id.tv_add_cart);
            if (tvAddCart == null) {
                break missingId;
            }

            missingId = "tvBuy";
            SuperButton tvBuy = rootView.findViewById(R.id.tv_buy);
            if (tvBuy == null) {
                break missingId;
            }

            missingId = "tvDiapatchTitle";
            TextView tvDiapatchTitle = rootView.findViewById(R.id.tv_diapatch_title);
            if (tvDiapatchTitle == null) {
                break missingId;
            }

            missingId = "tvDispatch";
            TextView tvDispatch = rootView.findViewById(R.id.tv_dispatch);
            if (tvDispatch == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNum";
            SuperButton tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            missingId = "tvStock";
            TextView tvStock = rootView.findViewById(R.id.tv_stock);
            if (tvStock == null) {
                break missingId;
            }

            missingId = "tvTitleBuyNum";
            TextView tvTitleBuyNum = rootView.findViewById(R.id.tv_title_buy_num);
            if (tvTitleBuyNum == null) {
                break missingId;
            }

            // The root must itself be the layout's LinearLayout; passing a view of a different
            // type throws ClassCastException after every lookup has already run.
            return new DialogProductSkuBinding((LinearLayout) rootView,
                    btnClose, ivImg, ivJia, ivJian, ivSize, layoutDispatch, rvList, tvAddCart,
                    tvBuy, tvDiapatchTitle, tvDispatch, tvName, tvNum, tvPrice, tvStock,
                    tvTitleBuyNum);
        }
        // Only a break reaches here, so missingId always holds the name of the failed lookup,
        // never the name from an earlier step that succeeded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
