/*
 * Shows the brand venue's coupons and lets the user claim all of them in one request. In onCreate
 * the agent subscribes to the "ActivityList" whiteboard key. Each BrandVenueActivityListModel
 * replaces the cached coupons and asks the cell manager to redraw. The cell reads couponList and
 * theme through CouponsCellListener and calls back onReceiveOnClick or sharePromotion. Claiming
 * needs a logged-in session and sends the ids of every cached coupon at once.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.domain.cell.BrandDomainCouponsCell
import app.navigation.navigateRoute
import app.session.store.SessionStore
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueCoupon
import kotlinx.coroutines.launch

class BrandDomainCouponsAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : BrandDomainBaseAgent<BrandDomainCouponsCell>(fragment, bridge, pageContainer),
    BrandDomainCouponsCell.CouponsCellListener {

    /**
     * Backing store for couponList, which the cell reads. Each new model replaces its contents
     * wholesale, so coupons never carry over between emissions.
     */
    private val mBrandVenueCouponList = mutableListOf<BrandVenueCoupon>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subscription = whiteBoard?.getObservable("ActivityList")
                ?.subscribe {
                    if (it is BrandVenueActivityListModel) {
                        // Clearing first means a repeated "ActivityList" emission replaces the
                        // coupons instead of duplicating them. A null coupons field leaves the
                        // list empty.
                        mBrandVenueCouponList.clear()
                        mBrandVenueCouponList.addAll(it.coupons ?: emptyList())
                        hostCellManager?.notifyCellChanged()
                    }
                }
        // A subscription is kept only when both the whiteboard and the observable exist. It is
        // handed to mSubscriptionList, which the base agent holds.
        subscription?.let { mSubscriptionList.add(it) }
    }

    /**
     * Returns the live mutable list, so the cell sees each replacement without needing a new
     * reference.
     */
    override val couponList: List<BrandVenueCoupon>
        get() = mBrandVenueCouponList

    override val theme: CouponStyle
        get() = mTheme ?: RedCouponStyle()

    override fun onReceiveOnClick() {
        // Without a session the user is routed to login and no claim request is made.
        if (!SessionStore.isLoggedIn()) {
            navigateRoute("/login/login")
            return
        }
        launch {
            val list = couponList
            // An empty list only shows a fixed toast and skips the network call.
            if (list.isEmpty()) {
                ToastUtil.instance.showMessage("暂无优惠券")
                return@launch
            }
            // Comma-separated ids of all coupons, claimed in one request
            val sb = StringBuilder("")
            // Ids are joined with commas and no trailing comma: "a","b","c" gives "a,b,c". A null
            // id still takes a slot, so null,"b" gives ",b".
            list.forEachIndexed { index, coupon ->
                sb.append(coupon.couponId ?: "")
                if (index != list.size - 1) {
                    sb.append(",")
                }
            }
            // subscribeLoading wraps the suspend API call. On failure the server's msg is shown as
            // the toast.
            val result = subscribeLoading {
                UserCenterApi.instance.acceptCoupon(sb.toString())
            }
            if (result.isSuccess) {
                ToastUtil.instance.showMessage("领取成功")
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }
        }
    }

    override fun sharePromotion() {
        // Writes an empty string under "ACTION_SHARE_LINK"; whatever follows depends on the
        // subscribers of that key.
        whiteBoard?.putString("ACTION_SHARE_LINK", "")
    }

    override fun initCellInterface(): BrandDomainCouponsCell {
        return BrandDomainCouponsCell(context, this)
    }
}
