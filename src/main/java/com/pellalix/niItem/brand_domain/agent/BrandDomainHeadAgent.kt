/*
 * Builds the brand header's model from the "HEAD_INFO" whiteboard value. Each AggregateInfo
 * becomes a BrandDomainHeadModel holding the logo, the name and a tips line made from the lowest
 * price and the highest discount, and then the cell is asked to redraw. The cell reads headModel
 * through HeadCellListener, and it stays null until the first AggregateInfo arrives.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.domain.cell.BrandDomainHeadCell
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.model.AggregateInfo
import com.pellalix.viewmodel.business.model.BrandDomainHeadModel
import com.evdalin.common.shield.agent.NBaseLightAgent

class BrandDomainHeadAgent(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) : NBaseLightAgent<BrandDomainHeadCell>(fragment, bridge, pageContainer),
    BrandDomainHeadCell.HeadCellListener {

    override var headModel: BrandDomainHeadModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val subscription = whiteBoard?.getObservable("HEAD_INFO")?.subscribe {
                    if (it is AggregateInfo) {
                        val lowPrice = it.lowPrice

                        // A price is shown only when its text parses as a float above zero. "9.9"
                        // shows, while "0", "abc", empty or null hide it; discounts follow the
                        // same rule.
                        val showPrice =
                            !lowPrice.isNullOrEmpty() && it.lowPrice?.toFloatOrNull()?.let { it > 0f } == true
                        val highDiscount = it.highDiscount

                        val showDiscount = !highDiscount.isNullOrEmpty()
                                && it.highDiscount?.toFloatOrNull()?.let { it > 0f } == true
                        // There are four cases: both parts joined by " | ", price only, discount
                        // only, or an empty string. With lowPrice "9.9" and highDiscount "" the
                        // price-only text is chosen.
                        val tips = run {
                            if (showPrice && showDiscount) {
                                "全场${it.lowPrice}元起 | ${it.highDiscount}折封顶"
                            } else if (showPrice) {
                                "全场${it.lowPrice}元起"
                            } else if (showDiscount) {
                                "${it.highDiscount}折封顶"
                            } else ""
                        }
                        // A null brandName becomes an empty title, while brandLogo is passed
                        // through unchanged, null included.
                        headModel = BrandDomainHeadModel(
                            logoUrl = it.brandLogo,
                            title = it.brandName ?: "",
                            info = tips,
                        )
                        hostCellManager?.notifyCellChanged()
                    }
                }
        subscription?.let { mSubscriptionList.add(it) }
    }

    override fun initCellInterface(): BrandDomainHeadCell {
        return BrandDomainHeadCell(context, this)
    }

}
