/*
 * Feeds a paged hot-goods cell from the "ActivityList" whiteboard value and handles taps and
 * shares on its items. Each BrandVenueActivityListModel replaces the goods, grouped six at a time,
 * and refreshes the manager-role flag before a redraw. The cell pulls the data, theme and role
 * flag through HotSellingHost and calls back onItemClick or onItemShare, which open the detail or
 * share route with the activityId and itemId. Pause and resume state drives
 * pageExposeScreenOnResume, and auto-scroll is stopped before the base teardown.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pellalix.niItem.brand_domain.cell.BrandDomainHotSellingCell
import app.navigation.navigateRoute
import app.session.store.SessionStore
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle
import app.util.colors.ListUtil
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueHotGood

class BrandDomainHotSellingAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : BrandDomainBaseAgent<BrandDomainHotSellingCell>(fragment, bridge, pageContainer),
    BrandDomainHotSellingCell.HotSellingHost {

    /**
     * Each inner list is one group of goods for the cell. The whole structure is replaced on each
     * model.
     */
    private val mBrandVenueHotGoodList = mutableListOf<List<BrandVenueHotGood>>()

    /**
     * Taken from SessionStore.hasManagerRole only when a new model arrives. A role change without
     * new data is not picked up here.
     */
    private var mIsRoleNameB = false

    /**
     * True between onResume and onPause, and false before the first resume.
     */
    private var mResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subscription = whiteBoard?.getObservable("ActivityList")
                ?.subscribe {
                    if (it is BrandVenueActivityListModel) {
                        val hotGoodList = it.hotGoods ?: emptyList()
                        // Clearing first keeps a repeated emission from stacking duplicate groups;
                        // null hotGoods gives no groups.
                        mBrandVenueHotGoodList.clear()
                        // Hot goods grouped six at a time
                        mBrandVenueHotGoodList.addAll(ListUtil.splitList(hotGoodList, 6))
                        mIsRoleNameB = SessionStore.hasManagerRole()
                        hostCellManager?.notifyCellChanged()
                    }
                }
        subscription?.let { mSubscriptionList.add(it) }

    }

    override fun onDestroy() {
        // The cell's auto-scroll is stopped before super.onDestroy tears the agent down;
        // baseViewCell is dereferenced directly here.
        baseViewCell.stopAutoScroll()
        super.onDestroy()
    }

    override fun getBrandVenueHotGoodList(): List<List<BrandVenueHotGood>> {
        return mBrandVenueHotGoodList
    }

    override fun getTheme(): CouponStyle {
        return mTheme ?: RedCouponStyle()
    }

    override fun isRoleNameB(): Boolean {
        return mIsRoleNameB
    }

    /**
     * Opening the detail page needs no login, unlike sharing.
     */
    override fun onItemClick(model: BrandVenueHotGood) {
        val pageArgs = Bundle()
        pageArgs.putString("activityId", model.activityId)
        pageArgs.putString("itemId", model.goodsId)
        navigateRoute("/item/detail", pageArgs)
    }

    override fun onItemShare(model: BrandVenueHotGood) {
        // Sharing needs a session; without one the user goes to login instead.
        if (!SessionStore.isLoggedIn()) {
            navigateRoute("/login/login")
            return
        }
        val pageArgs = Bundle()
        // The share route gets isActivity false together with the item's activityId and goodsId.
        pageArgs.putBoolean("isActivity", false)
        pageArgs.putString("activityId", model.activityId)
        pageArgs.putString("itemId", model.goodsId)
        navigateRoute("/share/activity", pageArgs)
    }

    override fun onPause() {
        super.onPause()
        mResume = false
    }

    override fun onResume() {
        super.onResume()
        mResume = true
    }

    override fun pageExposeScreenOnResume(): Boolean {
        return mResume
    }

    override fun initCellInterface(): BrandDomainHotSellingCell {
        return BrandDomainHotSellingCell(context, this)
    }

}
