/*
 * Shows the coupons of the product and lets the user claim them. onCreate reads "activityId" and
 * "itemId" from the fragment arguments and subscribes to the whiteboard key "KEY_PRODUCT_DETAIL".
 * Each ProductDetailModel received rebuilds the coupon list, and the cell is then notified.
 * getCoupon opens CouponAcceptDialog for a logged-in user and routes to login otherwise.
 */
package com.pellalix.niItem.product_detail.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.product_detail.adapter.ItemCouponUIModel
import com.pellalix.popup.bottom_sheet.CouponAcceptDialog
import com.pellalix.viewmodel.business.model.ProductDetailModel
import com.evdalin.common.shield.agent.NBaseLightAgent
import app.navigation.navigateRoute
import app.product.detail.CouponSection
import app.session.store.SessionStore

// 商品优惠券控制Agent

class ProductDetailCouponAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :

    NBaseLightAgent<CouponSection>(fragment, bridge, pageContainer), CouponSection.CouponSectionListener {

    /**
     * couponList exposes this same instance read-only, so the cell sees the contents after
     * notifyCellChanged.
     */
    private val mCouponList: MutableList<ItemCouponUIModel> = mutableListOf()

    override val couponList: List<ItemCouponUIModel>
        get() = mCouponList

    private var mActivityId = ""
    private var mItemId = ""

    override fun getCoupon() {

        if (SessionStore.isLoggedIn) {
            // 弹出优惠券界面
            CouponAcceptDialog(context, mActivityId, mItemId).show()
        } else {

            navigateRoute("/login/login")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityId = fragment?.arguments?.getString("activityId") ?: ""
        mItemId = fragment?.arguments?.getString("itemId") ?: ""

        val subscription = whiteBoard
                ?.getObservable("KEY_PRODUCT_DETAIL")
                ?.subscribe {
                    if (it is ProductDetailModel) {
                        val detailModel = it

                        // The list is cleared before the check, so a model that hides coupons
                        // empties the list.
                        mCouponList.clear()

                        // 秒杀商品不需要显示；已经领券隐藏
                        if (!detailModel.isSelKill() && detailModel.marketingTag.isNullOrEmpty()) {

                            val coupons = detailModel.couponList.orEmpty()
                            val uiCoupons = mutableListOf<ItemCouponUIModel>()
                            for (simpleCouponInfo in coupons) {
                                // A null or non-numeric type becomes -1, and, like any type other
                                // than 1 or 2, it is skipped.
                                when (simpleCouponInfo.type?.toIntOrNull() ?: -1) {
                                    1 -> {
                                        // 现金券
                                        val amount = simpleCouponInfo.amount ?: ""
                                        // For example, amount "10" gives "10元", and a null amount
                                        // gives "元".
                                        uiCoupons.add(ItemCouponUIModel("${amount}元", 1))
                                    }
                                    2 -> {
                                        // 满减券
                                        uiCoupons.add(ItemCouponUIModel("${simpleCouponInfo.fullAmount}减${simpleCouponInfo.amount}", 2))
                                    }
                                }

                            }

                            mCouponList.addAll(uiCoupons)
                        }

                        // The cell is notified even when the list ends up empty, so stale coupons
                        // disappear.
                        hostCellManager?.notifyCellChanged()
                    }
                }
        if (subscription != null) mSubscriptionList.add(subscription)
    }

    override fun initCellInterface(): CouponSection {

        return CouponSection(context, this)
    }
}
