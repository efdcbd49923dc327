/*
 * Builds the brand venue header from two whiteboard streams. "BannerInfo" events replace the
 * banner list, and "ActivityList" events build a price and discount subtitle and store a new
 * BrandDomainHeadModel. The adapter made in initCellInterface gets this agent as its HeadListener
 * and reads that state through the overridden getters. A venueType argument, read once in
 * onCreate, decides whether activity data also sets the container's transparent title.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.BrandDomainHeadModel
import com.pellalix.viewmodel.business.model.BrandVenueActivityListModel
import com.pellalix.viewmodel.business.model.BrandVenueBannerInfoModel

import app.brand.domain.cell.BrandDomainHeadAdapter
import app.theme.coupon.CouponStyle
import app.theme.coupon.RedCouponStyle

class BrandDomainTitleAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    BrandDomainBaseAgent<BrandDomainHeadAdapter>(fragment, bridge, pageContainer), BrandDomainHeadAdapter.HeadListener {
    /**
     * Stays null until an "ActivityList" event with aggregateInfo arrives, and each such event
     * replaces it.
     */
    private var headModel: BrandDomainHeadModel? = null

    /**
     * The same list object is returned by getBannerList, so the adapter sees later changes; each
     * banner event leaves at most one poster in it.
     */
    private val bannerList = arrayListOf<String>()

    /**
     * Either "home" or "list", set once in onCreate.
     */
    private var source: String = "list"

    override fun getLifecyclerOwner(): LifecycleOwner {
        return fragment.viewLifecycleOwner
    }

    override fun getBannerList(): List<String> {
        return bannerList
    }

    override fun getTheme(): CouponStyle {
        // Falls back to a new red style on each call while mTheme is null.
        return mTheme ?: RedCouponStyle()
    }

    override fun getHeadModel(): BrandDomainHeadModel? {
        return headModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give 1, which selects "home".
        val venueType = fragment.arguments?.getInt("venueType",1) ?: 1
        // Example: venueType 3 gives "home", and 4 or more gives "list".
        source = if (venueType < 4){
            "home"
        }else{
            "list"
        }
        whiteBoard?.getObservable("BannerInfo")
            ?.subscribe { event ->
                val bannerModel = event as? BrandVenueBannerInfoModel
                // Events of another type are ignored, but a matching event clears the list even
                // when its poster is null or empty.
                bannerModel?.also { model ->
                    bannerList.clear()
                    model.poster?.also {
                        if (it.isNotEmpty()) {
                            bannerList.add(it)
                        }
                    }
                }
            }
            ?.also { mSubscriptionList.add(it) }

        whiteBoard?.getObservable("ActivityList")?.subscribe { event ->
            val activityListModel = event as? BrandVenueActivityListModel
            activityListModel?.also { model ->
                val aggregateInfo = model.aggregateInfo
                aggregateInfo?.also { info ->
                    val lowPriceOk = !info.lowPrice.isNullOrEmpty() && (info.lowPrice?.toFloatOrNull() ?: 0f) > 0f
                    val highDiscountOk = !info.highDiscount.isNullOrEmpty() && (info.highDiscount?.toFloatOrNull() ?: 0f) > 0f
                    // Example: lowPrice "9.9" with highDiscount "0" gives only the price phrase,
                    // and if both fail the subtitle is empty.
                    val subTitle = when {
                        lowPriceOk && highDiscountOk -> {
                            "全场${info.lowPrice}元起 | ${info.highDiscount}折封顶"
                        }
                        lowPriceOk -> {
                            "全场${info.lowPrice}元起"
                        }
                        highDiscountOk -> {
                            "${info.highDiscount}折封顶"
                        }
                        else -> {
                            ""
                        }
                    }
                    headModel = BrandDomainHeadModel(
                        info.brandLogo,
                        info.brandName ?: "",
                        subTitle
                    )
                    // Only "list" pages take the brand name as the transparent title.
                    if ("list" == source) {
                        containerFragment?.setTransparentTitle(info.brandName ?: "")
                    }
                }
            }
        }?.also { mSubscriptionList.add(it) }
    }

    fun onClickBanner() {
    }

    override fun initCellInterface(): BrandDomainHeadAdapter {
        // Passes this agent as the listener, so the adapter pulls its data through the overrides
        // above.
        return BrandDomainHeadAdapter(context, this)
    }
}
