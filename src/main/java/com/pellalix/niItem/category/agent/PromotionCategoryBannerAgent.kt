/*
 * Loads a category's promotional banners from MarketingApi on refresh and maps each entry into
 * HomeBannerUIModel and HomeBannerItemUIModel values. The agent's lists are then replaced on the
 * main thread, and its cell is re-added through the section cell manager. The data getter wraps
 * the four lists into a HomeTopModel, and dataNotChange compares JSON snapshots of it. Click
 * callbacks from HomeChildBannerCell open routes through Router, and only banner clicks also send
 * a click-tracking event.
 */
package com.pellalix.niItem.category.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.dianping.agentsdk.manager.SectionRecyclerCellManager
import com.pellalix.niItem.home_index.cell.HomeChildBannerCell
import com.pellalix.niItem.home_index.model.HomeBannerItemUIModel
import com.pellalix.niItem.home_index.model.HomeBannerUIModel
import com.pellalix.niItem.home_index.model.HomeDotModel
import com.pellalix.niItem.home_index.model.HomeTopModel
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.BannerItemEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evdalin.common.base.NiLightAgent

import app.navigation.findNiFragmentOfAgent
import app.shield.router.Router
import app.track.core.ClickTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *
 *    desc   : 提单分类首页区域广告及品牌
 */
class PromotionCategoryBannerAgent(fragment: Fragment?, bridge: DriverInterface, pageContainer: PageContainerInterface<*>?) : NiLightAgent(fragment, bridge, pageContainer), HomeChildBannerCell.BannerCellListener {

    /**
     * Null when the host cell manager is not a SectionRecyclerCellManager; refreshes then still
     * fill the lists, but the safe calls add no cell.
     */
    private val mCellManager: SectionRecyclerCellManager? = hostCellManager as? SectionRecyclerCellManager

    private val mBannerList = mutableListOf<HomeBannerUIModel>() //广告Banner

    private val mDotTopList = mutableListOf<HomeDotModel>()

    private val mDotBottomList = mutableListOf<HomeDotModel>()

    private val mBannerItemList = mutableListOf<BannerItemEntity>()

    /**
     * Snapshot stored by dataNotChange each time it returns false.
     */
    private var mLastData: HomeTopModel = HomeTopModel()

    private var mShowNaviBar: String = "1"

    private var mCategoryId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the first refresh so the request carries the category; a missing argument
        // becomes "".
        mCategoryId = hostFragment?.arguments?.getString("categoryId") ?: ""
        mShowNaviBar = hostFragment?.arguments?.getString("showNaviBar") ?: "1"
        // The initial load runs only when a refresh layout is available.
        getRefreshLayout()?.let { onRefresh(it) }
    }

    /**
     * Builds a new HomeTopModel over the live lists on every access.
     */
    override val data: HomeTopModel get() = HomeTopModel(
            mBannerList,
            mDotTopList,
            mDotBottomList,
            mBannerItemList
    )

    override fun getSectionCellInterface(): SectionCellInterface {
        return HomeChildBannerCell(context, this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // The request runs on the IO dispatcher, and all changes to the shared lists happen later
        // on Main.
        launch(Dispatchers.IO) {
            val response = MarketingApi.getMainAdvertising(mCategoryId)
            var banner: MutableList<HomeBannerUIModel> = mutableListOf()
            // On failure or a null result, banner stays empty, so the refresh clears the shown
            // banners.
            if (response.isSuccess) {
                response.result?.let { mainEntity ->
                    mainEntity.banners?.let { bannerList ->
                        for (bannerEntity in bannerList) {
                            val itemList = mutableListOf<HomeBannerItemUIModel>()
                            bannerEntity.list?.let { subItemList ->
                                for (item in subItemList){
                                    // The check runs before adding, so at sizes 0 to 3 an item is
                                    // added and at size 4 the loop stops, keeping at most four
                                    // items per banner.
                                    if(itemList.size>3){
                                        break
                                    }
                                    itemList.add(HomeBannerItemUIModel(item.coverUrl ?: "", item.logoUrl ?: "", item.title ?: "", item.route ?: ""))
                                }
                            }
                            // Null background or route becomes "", so the UI models never hold
                            // null strings.
                            banner.add(HomeBannerUIModel(bannerEntity.bgUrl ?: "", itemList, bannerEntity.route ?: ""))
                        }
                    }
                }
            }
            var dotTop: MutableList<HomeDotModel> = mutableListOf()
            var dotBottom: MutableList<HomeDotModel> = mutableListOf()

            val tempBannerItemList = mutableListOf<BannerItemEntity>()
            // The lists are replaced and the cell is rebuilt on the main thread, so these steps
            // never interleave with the agent's main-thread calls.
            withContext(Dispatchers.Main) {
                mBannerList.clear()
                mBannerList.addAll(banner)
                mDotTopList.clear()
                mDotTopList.addAll(dotTop)
                mDotBottomList.clear()
                mDotBottomList.addAll(dotBottom)
                mBannerItemList.clear()
                mBannerItemList.addAll(tempBannerItemList)
                // Any existing cell is removed first, so repeated refreshes do not stack duplicate
                // cells.
                if (mCellManager?.findCellForAgent(this@PromotionCategoryBannerAgent) != null) {
                    mCellManager?.removeAllCells(this@PromotionCategoryBannerAgent)
                }
                mCellManager?.addAgentCell(this@PromotionCategoryBannerAgent)
            }
        }
    }

    /**
     * Returns true only if all four lists are non-empty and the JSON of the last snapshot equals
     * the current data. Because also is attached to false alone, the snapshot is updated only when
     * the result is false.
     */
    override fun dataNotChange(): Boolean = if (mBannerList.isNotEmpty() && mDotTopList.isNotEmpty() && mDotBottomList.isNotEmpty() && mBannerItemList.isNotEmpty() && ((JSON.toJSONString(mLastData) == JSON.toJSONString(data)))) true else false.also { mLastData = data }

    override fun onBannerBrandOnClick(brandUIModel: HomeBannerUIModel) {
        // Brand clicks route straight to schemaUrl with no tracking.
        Router.openInAgent(this, brandUIModel.schemaUrl)
    }

    override fun onDotOnClick(dotModel: HomeDotModel) {
        Router.openInAgent(this, dotModel.schemaUrl)
    }

    override fun onBannerClick(bannerItem: BannerItemEntity) {
        // A null route becomes "", which is both tracked and opened.
        bannerShare(bannerItem.route ?: "", "route")
    }

    private fun bannerShare(route: String, jumpType: String) {
        // Tracking needs the hosting fragment's page tag and is skipped without it, but navigation
        // still happens.
        findNiFragmentOfAgent()?.let {
            ClickTracker.track("99.96.97.0", it.getPageTag(), hashMapOf("ad_jump_url" to route, "ad_jump_type" to jumpType))
        }
        Router.openInAgent(this, route)
    }

    override fun onBannerBrandItemOnClick(itemUIModel: HomeBannerItemUIModel) {
        Router.openInAgent(this, itemUIModel.schemaUrl)
    }
}
