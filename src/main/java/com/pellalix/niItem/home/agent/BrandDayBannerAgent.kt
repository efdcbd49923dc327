/*
 * Mirrors the banner beans published on the whiteboard key BrandDayBanner into the cell: each
 * publish replaces the list and refreshes the cell, which reads image URLs and reports taps by
 * index.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.cell.BrandDayBannerCell
import app.navigation.navigateRoute
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.evdalin.common.shield.agent.NBaseLightAgent
import com.pellalix.viewmodel.business.bean.ADBannerBean

/** 品牌日顶部轮播：显示 BrandDayItemAgent 放到白板 "BrandDayBanner" 的图片，点击打开其链接 */
class BrandDayBannerAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    NBaseLightAgent<BrandDayBannerCell>(fragment, bridge, pageContainer), BrandDayBannerCell.BannerListener {

    /**
     * Replaced wholesale on each whiteboard update; the cell's positions index straight into it.
     */
    private val banners = mutableListOf<ADBannerBean>()

    override fun initCellInterface(): BrandDayBannerCell = BrandDayBannerCell(context, this)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        whiteBoard?.getObservable("BrandDayBanner")?.subscribe {
            // A value that is not an ArrayList leaves the list empty, and elements that are not
            // beans are dropped.
            banners.clear()
            (it as? ArrayList<*>)?.filterIsInstance<ADBannerBean>()?.let { list -> banners.addAll(list) }
            updateAgentCell()
        }
    }

    /**
     * A null imageUrl becomes an empty string, so the image list stays index-aligned with banners.
     */
    override fun getBannerList(): List<String> = banners.map { it.imageUrl ?: "" }

    override fun onItemClick(position: Int) {
        val link = banners.getOrNull(position)?.posterUrl
        // A position out of range, or a null or empty posterUrl, does nothing.
        if (!link.isNullOrEmpty()) navigateRoute(link)
    }
}
