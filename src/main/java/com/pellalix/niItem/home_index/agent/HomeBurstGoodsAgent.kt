/*
 * Loads the home page's hot-goods section, both when the agent is created and on every refresh. It
 * first fetches the tab list, then requests the first page of products for every tab at once on
 * the IO dispatcher. Only tabs whose request succeeded and returned products are kept, and their
 * products are prepared before being handed over. The three index-aligned lists are published on
 * the main thread and read by HomeBurstGoodsCell through the HomeBurstListener properties. Clicks
 * the cell reports back are turned into routes opened with openInAgent.
 */
package com.pellalix.niItem.home_index.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util.colors.ListUtil
import app.text.RichTextBuilder
import app.session.store.SessionStore
import app.effect.observeLifecycle
import app.navigation.findNiFragmentOfAgent
import app.shield.router.openInAgent
import app.util.CountDownHelper
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.pellalix.niItem.home_index.cell.HomeBurstGoodsCell
import com.pellalix.niItem.home_index.cell.HomeBurstGoodsCell.HomeBurstListener
import com.pellalix.niItem.home_index.viewmodel.HomeBurstVewModel
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstGoodsModel
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstGoodsResult
import com.pellalix.viewmodel.business.api.marketing.model.HomeBurstTabModel
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evdalin.common.base.NiLightAgent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeBurstGoodsAgent(
    fragment: Fragment?,
    driverInterface: DriverInterface?,
    pageContainerInterface: PageContainerInterface<*>?
) : NiLightAgent(fragment, driverInterface, pageContainerInterface), HomeBurstListener {

    /**
     * Created on first access, which is inside onRefresh's main-thread block. The ViewModel is
     * scoped to the fragment, and fragment!! throws if the agent was built with a null fragment.
     */
    private val tabViewModel: HomeBurstVewModel by lazy {
        ViewModelProvider(fragment!!).get(HomeBurstVewModel::class.java)
    }

    /**
     * Entry i of mTitleList, mBurstList and mBurstTotalCountList always describes the same tab.
     * All three are changed together, and only on the main thread in onRefresh.
     */
    val mTitleList = mutableListOf<HomeBurstTabModel>()
    val mBurstList = mutableListOf<List<List<HomeBurstGoodsModel>>>()
    val mBurstTotalCountList = mutableListOf<Int>()

    override val burstTitleList: MutableList<HomeBurstTabModel>
        get() = mTitleList

    override val burstList: MutableList<List<List<HomeBurstGoodsModel>>>
        get() = mBurstList

    override val burstTotalCount: List<Int>
        get() = mBurstTotalCountList

    override fun getFragment(): Fragment {
        return super.getFragment()
    }

    /**
     * If no Ni fragment or page id is found, the cell gets an empty page id string.
     */
    override fun getSectionCellInterface(): SectionCellInterface {
        // 构建cell，设置context 页面id
        return HomeBurstGoodsCell(context, findNiFragmentOfAgent()?.getPageId()?.toString() ?: "", this)
    }

    override fun isRoleNameB(): Boolean {
        return SessionStore.hasManagerRole()
    }

    /**
     * The first load reuses onRefresh. When getRefreshLayout() returns null, nothing is loaded at
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cell is redrawn whenever EVENT_THEME_CHANGE is observed, for as long as the host
        // fragment's view lifecycle is active.
        observeLifecycle(hostFragment.viewLifecycleOwner, "EVENT_THEME_CHANGE", true) {
            updateAgentCell()
        }
        // 触发加载数据的回调
        getRefreshLayout()?.let { onRefresh(it) }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        //1.爆款标签 2.爆款商品列表
        launch(Dispatchers.IO) {
            val burstTabList = MarketingApi.getBurstTabList()
            // If the tab request fails, the coroutine ends and the lists from the previous load
            // stay as they were.
            if (!burstTabList.isSuccess) return@launch
            val titleList = mutableListOf<HomeBurstTabModel>()
            val burstDeferredList = mutableListOf<Deferred<HttpResultEntity<HomeBurstGoodsResult>>>()
            burstTabList.result?.tabList?.forEach {
                val key = it.key
                titleList.add(it)
                // Every tab's request is started before any is awaited, so they run in parallel.
                // Each asks for page 1 with 24 items, using the key captured for that tab.
                val deferred = async(Dispatchers.IO) { MarketingApi.getBurstGoodsList(key, 1, 24) }
                burstDeferredList.add(deferred)
            }
            burstDeferredList.awaitAll()
            val filterTabList = mutableListOf<HomeBurstTabModel>()
            val burstGoodsList = mutableListOf<List<List<HomeBurstGoodsModel>>>()
            val burstTotalCountList = mutableListOf<Int>()
            // The index matches titleList because exactly one deferred was added per tab, in the
            // same order. For example, with tabs A, B and C where B fails and C has no products,
            // only A survives and each output list has size 1.
            burstDeferredList.forEachIndexed { index, deferred ->
                val result = deferred.await()
                if (!result.isSuccess) return@forEachIndexed
                val goodsList = result.result?.productList ?: listOf()
                if (goodsList.isNotEmpty()) {
                    // 记录数据获取时的时间
                    val dataTime = CountDownHelper.currentTime()
                    goodsList.forEach {
                        it.dataTime = dataTime
                        // 预先设置好商品标题跟商品爆发价的标签金额
                        it.titleStringBuilder = RichTextBuilder.buildRichText(it.ttags, it.title)
                        it.hotPriceStringBuilder = RichTextBuilder.buildRichText(it.ptags, "")
                    }
                    // This is the server's total, not the size of goodsList; for example, 24 items
                    // can be loaded while the total is 100. It falls back to 0 when the page info
                    // is missing.
                    val totalCount = result.result?.page?.total ?: 0
                    burstTotalCountList.add(totalCount)
                    filterTabList.add(titleList[index])
                    burstGoodsList.add(ListUtil.splitList(goodsList, 3))
                }
            }
            // UI线程
            withContext(Dispatchers.Main) {
                // The shared lists are replaced only after every request has finished, on the
                // thread the cell reads them on, so the cell never sees a partially built tab set.
                mTitleList.clear();
                mTitleList.addAll(filterTabList);
                mBurstList.clear();
                mBurstList.addAll(burstGoodsList);
                mBurstTotalCountList.clear();
                mBurstTotalCountList.addAll(burstTotalCountList);
                // Signals the section as visible to any observer of the fragment-scoped ViewModel.
                tabViewModel.visibleLiveData.postValue(true)
                updateAgentCell()
            }
        }
    }

    override fun startBurstDetails(burstItem: HomeBurstGoodsModel) {
        // 点击爆款item跳转到商品ui
        openInAgent(burstItem.route)
    }

    override fun startBurstShare(burstItem: HomeBurstGoodsModel) {
        // 点击分享图标跳转到分享ui
        val bundle = Bundle()
        // The share page receives the activity and product ids, plus two fixed flags.
        bundle.putString("activityId", burstItem.activityId)
        bundle.putString("itemId", burstItem.productId)
        bundle.putBoolean("isActivity", false)
        bundle.putBoolean("isDetonation", true)
        openInAgent("/share/activity", bundle = bundle)
    }

    override fun startMoreBurst(key: String?) {
        // 点击更多爆款跳转到爆款ui
        val bundle = Bundle()
        // The key may be null; Bundle.putString stores the null as is.
        bundle.putString("subTypeKey", key)
        openInAgent("/item/burst/list", bundle = bundle)
    }

}
