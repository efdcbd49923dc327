/*
 * Supplies a brand activity section whose header is a BrandActivityHeaderCell, fed from the
 * "ActivityList" whiteboard value. Each BrandVenueActivityListModel's list is mapped entry by
 * entry with toVMBrandActivity, replaces the cached activities and refreshes the manager-role flag
 * before a redraw. The theme comes from the agent's arguments, and items use a fixed image size.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.domain.cell.BrandActivityHeaderCell
import app.session.store.SessionStore
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle
import app.util.colors.dp
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.VMBrandActivity

class BrandDomainHotSellingBranchAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : BrandActivityAgent(fragment, bridge, pageContainer), BrandActivityHeaderCell.BrandActivityHeaderListener {

    private val mVMBrandActivityList = mutableListOf<VMBrandActivity>()
    /**
     * Refreshed from SessionStore.hasManagerRole on every model, not when the session changes.
     */
    private var mIsRoleNameB = false

    override fun getSectionCellInterface(): SectionCellInterface {
        return BrandActivityHeaderCell(context, this)
    }

    override val brandActivityList: List<VMBrandActivity>
        get() = mVMBrandActivityList

    /**
     * Item images are 90 dp, converted by dp.
     */
    override fun itemImageSize(): Int = dp(90)


    override val theme: CouponStyle get() {
        // The "theme" argument is used only when it is a CouponStyle; if it is missing or of
        // another type, RedCouponStyle is used.
        return (arguments?.get("theme") as? CouponStyle) ?: RedCouponStyle()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val subscription = whiteBoard?.getObservable("ActivityList")
            ?.subscribe {
                if (it is BrandVenueActivityListModel) {
                    // Mapping into a temporary list means the cached list is cleared only after
                    // every conversion has finished. A null list leaves the section empty.
                    val brandActivityList = mutableListOf<VMBrandActivity>()
                    it.list?.forEach { model ->
                        brandActivityList.add(model.toVMBrandActivity())
                    }
                    mVMBrandActivityList.clear()
                    mVMBrandActivityList.addAll(brandActivityList)
                    mIsRoleNameB = SessionStore.hasManagerRole()
                    hostCellManager?.notifyCellChanged()
                }
            }
        // The subscription is kept only when the whiteboard and observable exist, in the base
        // agent's mSubscriptionList.
        subscription?.let { mSubscriptionList.add(it) }
    }

}
