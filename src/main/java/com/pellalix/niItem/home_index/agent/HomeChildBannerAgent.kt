/*
 * Loads the home header content for one category: a brand advertising feed, two rows of dot
 * entries and a banner carousel. On each refresh the three requests run at the same time on the IO
 * dispatcher. The results are then copied into four lists on the main thread. Those lists are
 * exposed to HomeChildBannerCell through the data property. A JSON snapshot of that data lets
 * dataNotChange report whether a refresh produced anything new. Click callbacks from the cell open
 * the item's route and send a click-tracking event.
 */
package com.pellalix.niItem.home_index.agent

import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.dianping.agentsdk.framework.UpdateAgentType
import com.pellalix.niItem.home_index.cell.HomeChildBannerCell
import com.pellalix.niItem.home_index.model.HomeBannerItemUIModel
import com.pellalix.niItem.home_index.model.HomeBannerUIModel
import com.pellalix.niItem.home_index.model.HomeDotModel
import com.pellalix.niItem.home_index.model.HomeTopModel
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.BannerItemEntity
import com.evdalin.common.base.NiLightAgent
import app.navigation.findNiFragmentOfAgent
import app.shield.router.openInAgent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.track.core.ClickTracker
import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.os.Bundle

class HomeChildBannerAgent(
    fragment: Fragment?,
    bridge: DriverInterface,
    pageContainer: PageContainerInterface<*>?
) :
    NiLightAgent(fragment, bridge, pageContainer),HomeChildBannerCell.BannerCellListener {
    val mBannerList = mutableListOf<HomeBannerUIModel>()
    val mDotTopList = mutableListOf<HomeDotModel>()
    val mDotBottomList = mutableListOf<HomeDotModel>()
    val mBannerItemList = mutableListOf<BannerItemEntity>()
    /**
     * mLastData is the last snapshot seen by dataNotChange. mNewData is the snapshot taken by the
     * latest refresh. Both start empty, so no snapshot comparison happens before the first
     * refresh.
     */
    var mLastData = ""
    var mNewData = ""
    var mCategoryId = ""
    private    fun bannerBrandClick(url: String){
        openInAgent(url)
        findNiFragmentOfAgent()?.run {
            ClickTracker.track("3.96.97.0",getPageTag()
                , hashMapOf("ad_jump_url" to url))
        }

    }
    private   fun dotClick(name: String,url: String){
        findNiFragmentOfAgent()?.run { ClickTracker.track("3.87.0.0",getPageTag(), hashMapOf("pm_entry_name" to name)) }
        openInAgent(url)
    }

    /**
     * Returns true only when an earlier snapshot exists and equals the newest one. Otherwise it
     * records the newest snapshot and returns false. For example, the first call sees an empty
     * mLastData, stores the JSON and returns false. A later call after a refresh that produced
     * identical JSON returns true.
     */
    override fun dataNotChange(): Boolean {
        if (mLastData.isNotEmpty()&&mLastData==mNewData){
            return true
        }else{
            mLastData = mNewData
            return false
        }
    }


    /**
     * Built fresh on every read, wrapping the live lists rather than copies of them.
     */
    override val data: HomeTopModel
        get() = HomeTopModel(mBannerList,mDotTopList,mDotBottomList,mBannerItemList)


    override fun getSectionCellInterface(): SectionCellInterface {
        return HomeChildBannerCell(context,this)
    }



    /**
     * 请求 banner 数据
     */
    private suspend fun requestBanner(): List<BannerItemEntity> {
        // A failed response, or a missing BANNER field, yields an empty list.
        val resp = MarketingApi.getBannerList("banner")
        val bannerList = mutableListOf<BannerItemEntity>()
        if (resp.isSuccess()) {
            bannerList.addAll(resp.result?.BANNER ?: emptyList())

        }
        return bannerList
    }

    /**
     * 请求 dot 数据
     */
    suspend fun requestDot(): List<List<HomeDotModel>>{
        val resp = MarketingApi.getDots()
        val topList = mutableListOf<HomeDotModel>()
        val bottomList = mutableListOf<HomeDotModel>()
        if (resp.isSuccess()) {
            // Only the first two groups are used: index 0 fills the top row and index 1 fills the
            // bottom row. Any further groups are ignored. Missing text fields become empty
            // strings.
            resp.result?.dots?.forEachIndexed { index, list ->
                when(index){
                    0->list.forEach {
                        topList.add( HomeDotModel(it.iconUrl?:"",it.tagUrl?:"",it.title?:"",it.route?:""))
                    }
                    1->list.forEach {
                        bottomList.add( HomeDotModel(it.iconUrl?:"",it.tagUrl?:"",it.title?:"",it.route?:""))
                    }
                }
            }
        }
        // Always returns exactly two lists, even when the request fails.
        return listOf(topList,bottomList)
    }

    /**
     * 请求 品牌 数据
     */
    private suspend fun requestMainAdvertising(): List<HomeBannerUIModel> {
        // Depends on mCategoryId, which onCreate reads from the fragment arguments before starting
        // the first refresh.
        val resp = MarketingApi.getMainAdvertising(mCategoryId)
        val brandList = mutableListOf<HomeBannerUIModel>()
        if (resp.isSuccess()) {
            resp.result?.banners?.forEach {
                val list = mutableListOf<HomeBannerItemUIModel>()
                it.list?.forEach {
                    // Keeps at most three items per brand. With five items, only the first three
                    // are kept and the rest are skipped.
                    if (list.size<3){
                        list.add( HomeBannerItemUIModel(it.coverUrl?:"",it.logoUrl?:"",it.title?:"",it.route?:""))
                    }
                }
                brandList.add(HomeBannerUIModel(it.bgUrl?:"",list,it.route?:""))
            }
        }

        return brandList
    }





     override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        launch(Dispatchers.IO) {
            val brandDeferred = async(Dispatchers.IO) {
                requestMainAdvertising()
            }
            val dotsDeferred = async(Dispatchers.IO) {
                requestDot()
            }
            val bannerDeferred = async(Dispatchers.IO) {
                requestBanner()
            }
            // Waits for all three requests. If any of them throws, awaitAll rethrows and the lists
            // keep their previous contents.
            awaitAll(brandDeferred, dotsDeferred, bannerDeferred)
            withContext(Dispatchers.Main){
                // The lists are refilled on the main thread, where the cell reads them.
                mBannerList.clear()
                mBannerList.addAll(brandDeferred.await())
                mDotTopList.clear()
                // firstOrNull and getOrNull guard against a shorter outer list, although
                // requestDot always returns two lists.
                mDotTopList.addAll(dotsDeferred.await().firstOrNull()?: emptyList())
                mDotBottomList.clear()
                mDotBottomList.addAll(dotsDeferred.await().getOrNull(1)?: emptyList())
                mBannerItemList.clear()
                mBannerItemList.addAll(bannerDeferred.await())
                // The serialized data becomes mNewData, which dataNotChange compares against the
                // previous snapshot.
                val resJson = JSON.toJSONString(data)
                mNewData = resJson
                updateAgentCell(UpdateAgentType.UPDATE_SECTION,0,0,1)
            }
        }

    }

    /**
     * Uses the same tracking code and parameter as bannerBrandClick, but takes the URL from the
     * brand's child item.
     */
    override fun onBannerBrandItemOnClick(itemUIModel: HomeBannerItemUIModel) {
     openInAgent(itemUIModel.schemaUrl)
        findNiFragmentOfAgent()?.run {
            ClickTracker.track("3.96.97.0",getPageTag()
                , hashMapOf("ad_jump_url" to itemUIModel.schemaUrl))
        }
    }

    override fun onBannerBrandOnClick(brandUIModel: HomeBannerUIModel) {
     bannerBrandClick(brandUIModel.schemaUrl)
    }

    override fun onDotOnClick(dotModel: HomeDotModel) {
      dotClick(dotModel.typeText,dotModel.schemaUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty category id when the argument is absent. The initial load runs
        // only if a refresh layout is available.
        mCategoryId =hostFragment?.arguments?.getString("categoryId")?:""
        getRefreshLayout()?.let { onRefresh(it) }
    }
    /**
     * A null route is passed as an empty string both to tracking and to navigation.
     */
    override fun onBannerClick(bannerItem: BannerItemEntity){
        findNiFragmentOfAgent()?.run {
            ClickTracker.track("3.86.0.0",getPageTag(),hashMapOf("url" to bannerItem.route.orEmpty()))
        }
        openInAgent(bannerItem.route.orEmpty())

    }

}
