/*
 * Cart row for a goods group's discount banner, holding a title, content text and button label.
 * shouldShow is false while discountType stays 0, and the companion constants name its nonzero
 * types.
 */
package com.pellalix.viewmodel.business.model

class ShoppingCartDiscountUIModel : DefaultShoppingCartModelDeleteStatus() {
    var discountType: Int = 0
    lateinit var goodsGroupResponse: GoodsGroupResponse
    var discountTitle: String = ""
    var discountContent: String = ""
    var discountButtonText: String = ""

    override fun getShoppingCartUIStyle(): ShoppingCartUIStyle {
        return ShoppingCartUIStyle.TYPE_DISCOUNT
    }

    override fun shouldShow(): Boolean {
        // Any nonzero value shows the row, including values outside the four constants below.
        return discountType != 0
    }

    companion object {
        //接受优惠券
        const val ACCEPT_COUPON = 1
        //跨店活动点点更多
        const val CROSS_GATHER_ACTIVITY_LIST = 2
        //跨店活动凑单
        const val CROSS_GATHER_ACTIVITY = 3
        //仅展示文案
        const val ONLY_SHOW = 4
    }
}
