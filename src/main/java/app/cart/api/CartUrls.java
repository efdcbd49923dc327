/*
 * Holds the relative endpoint paths for cart operations, including detail, add, delete, buy,
 * quantity edit, count, stock check, goods confirmation and full-reduce campaign listing. Each
 * path is a public constant with a matching static getter that returns it unchanged, so callers
 * can read either one.
 */
package app.cart.api;

import org.jetbrains.annotations.NotNull;

public final class CartUrls {
    /**
     * Every other member is static and the class has no instance fields, so this object carries no
     * state and is not needed to reach any path.
     */
    public static final CartUrls instance = new CartUrls();

    /**
     * Paths carry no host, and their version prefixes differ (/v1 versus /v100), so each constant
     * keeps its own version segment rather than sharing a base.
     */
    public static final String detailUrl = "/v1/cart/detail-new";
    public static final String addCartsUrl = "/v100/cart/addCarts";
    public static final String confirmGoodsInfo2Url = "/v100/cart/confirm-goods-info2";
    public static final String confirmGoodsInfo4Url = "/v1/cart/confirm-goods-info4";
    public static final String delCartsUrl = "/v100/cart/delCarts";
    public static final String buyGoodsUrl = "/v100/cart/buyGoods";
    public static final String editCartNumUrl = "/v100/cart/editCartNum";
    public static final String cartCountUrl = "/v100/cart/cartCount";
    public static final String checkSurplusNumUrl = "/v100/cart/checkSurplusNum";
    public static final String campaignListUrl = "/v100/full-reduce/get-campaign-list";

    /**
     * Constant string fields are inlined into code that reads them directly, so only callers going
     * through these getters pick up a changed path without being rebuilt.
     */
    @NotNull
    public static String getAddCartsUrl() {
        return addCartsUrl;
    }

    @NotNull
    public static String getBuyGoodsUrl() {
        return buyGoodsUrl;
    }

    @NotNull
    public static String getCartCountUrl() {
        return cartCountUrl;
    }

    @NotNull
    public static String getDetailUrl() {
        return detailUrl;
    }

    @NotNull
    public static String getCheckSurplusNumUrl() {
        return checkSurplusNumUrl;
    }

    @NotNull
    public static String getConfirmGoodsInfo2Url() {
        return confirmGoodsInfo2Url;
    }

    @NotNull
    public static String getConfirmGoodsInfo4Url() {
        return confirmGoodsInfo4Url;
    }

    @NotNull
    public static String getDelCartsUrl() {
        return delCartsUrl;
    }

    @NotNull
    public static String getEditCartNumUrl() {
        return editCartNumUrl;
    }

    @NotNull
    public static String getCampaignListUrl() {
        return campaignListUrl;
    }
}
