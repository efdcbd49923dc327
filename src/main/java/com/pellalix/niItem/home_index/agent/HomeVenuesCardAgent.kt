/*
 * Loads venue cards from the marketing gridding API and shows them in a page section as rows of
 * two cards. onCreate starts the first onRefresh. Each refresh fetches on the IO dispatcher, then
 * on the main thread replaces mVenuesCardList, rebuilds the cached row views in checkCacheBinding
 * and asks for a section update. dataNotChange compares the JSON of the last accepted card pairs
 * with the newest ones, and clicks on cards or their items open their schema URL.
 */
package com.pellalix.niItem.home_index.agent

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.agentsdk.framework.SectionCellInterface
import com.dianping.agentsdk.framework.UpdateAgentType
import com.pellalix.niItem.home_index.cell.HomeVenuesCardCell
import com.pellalix.niItem.home_index.model.HomeVenuesCardGroupUIModel
import com.pellalix.niItem.home_index.model.HomeVenuesCardItemUIModel
import com.pellalix.niItem.home_index.model.HomeVenuesCardUIModel
import com.pellalix.niitem.databinding.CellHomeChildVenuesBinding
import com.pellalix.viewmodel.business.api.marketing.MarketingApi
import com.evdalin.common.base.NiLightAgent

import app.shield.router.openInAgent
import app.navigation.findNiFragmentOfAgent
import com.scwang.smart.refresh.layout.api.RefreshLayout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeVenuesCardAgent(
    fragment: Fragment?, bridge: DriverInterface,
    pageContainer: PageContainerInterface<*>?,

    ) : NiLightAgent(fragment, bridge, pageContainer), HomeVenuesCardCell.Listener {


    /**
     * Cards grouped in pairs, one inner list per displayed row, replaced as a whole on the main
     * thread after each refresh.
     */
    private val mVenuesCardList = mutableListOf<List<HomeVenuesCardUIModel>>()

    /**
     * Row views are inflated once, then cleared and refilled by checkCacheBinding and exposed
     * through cacheBinding.
     */
    private var mCacheBinding: CellHomeChildVenuesBinding? = null

    /**
     * mLastData holds the JSON that the last dataNotChange call accepted, and mNewData holds the
     * JSON of the latest refresh; both start empty.
     */
    private var mLastData = ""

    private var mNewData = ""

    override fun getData() = mVenuesCardList

    /**
     * The agent itself is the coroutine scope that onRefresh launches on.
     */
    override fun getCoroutineScope() = this

    /**
     * Reports no change only when a value was already recorded and it matches the latest refresh;
     * otherwise it records the latest value and reports a change. After a refresh that yields JSON
     * X, the first call stores X and returns false, and a second call returns true.
     */
    override fun dataNotChange() = if (mLastData.isNotEmpty() && mLastData == mNewData) {
        true
    } else {
        mLastData = mNewData
        false
    }

    override fun getSectionCellInterface(): SectionCellInterface {
        // Page id of the enclosing fragment, or an empty string when none is found.
        return HomeVenuesCardCell(context, findNiFragmentOfAgent()?.getPageId()?.toString() ?: "", this)
    }

    override val cacheBinding: CellHomeChildVenuesBinding?
        get() = mCacheBinding

    /**
     * Item clicks and card clicks both pass their schemaUrl to openInAgent.
     */
    override fun onCardItemOnClick(cardItemUIModel: HomeVenuesCardItemUIModel) {
        openInAgent(cardItemUIModel.schemaUrl)
    }

    override fun onCardOnClick(model: HomeVenuesCardUIModel) {
        openInAgent(model.schemaUrl)
    }

    /**
     * Fills llCard with one row per pair and puts a split line only between rows. For pairs
     * [[a,b],[c]] it adds row(a,b), a split line, then row(c,null). The first call inflates the
     * binding; later calls clear it and rebuild its rows.
     */
    private fun checkCacheBinding(data: List<List<HomeVenuesCardUIModel>>) {
        if (mCacheBinding == null) {
            mCacheBinding =
                CellHomeChildVenuesBinding.inflate(LayoutInflater.from(context), null, false)
                    ?.apply {
                        // One row per chunk of up to two cards, split lines between rows
                        data.forEachIndexed { cardIndex, currentChildList ->
                            val currentCard = currentChildList.first()
                            // Null when the pair holds one card, as the last pair does when the
                            // card count is odd.
                            val nextCard = currentChildList.getOrNull(1)
                            val cardRow =
                                (sectionCellInterface as HomeVenuesCardCell).createHorizontalDotLinearLayout(currentCard, nextCard)
                            cardRow.tag = cardIndex + 10000
                            llCard.addView(cardRow)
                            if (cardIndex != data.size - 1) {
                                llCard.addView((sectionCellInterface as HomeVenuesCardCell).createSplitLineView())
                            }
                        }
                    }
        } else {
            mCacheBinding?.apply {
                // Earlier rows must be removed first, or they would stay in front of the new ones.
                llCard.removeAllViews()
                data.forEachIndexed { cardIndex, currentChildList ->
                    val currentCard = currentChildList.first()
                    val nextCard = currentChildList.getOrNull(1)
                    val cardRow =
                        (sectionCellInterface as HomeVenuesCardCell).createHorizontalDotLinearLayout(currentCard, nextCard)
                    cardRow.tag = cardIndex + 10000
                    llCard.addView(cardRow)
                    if (cardIndex != data.size - 1) {
                        llCard.addView((sectionCellInterface as HomeVenuesCardCell).createSplitLineView())
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first load runs only when a refresh layout is found.
        getRefreshLayout()?.let {
            onRefresh(it)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // The network call runs on the IO dispatcher; list and view updates switch back to the
        // main thread below.
        launch(Dispatchers.IO) {
            val data = MarketingApi.getGridding()
            val cardList = mutableListOf<HomeVenuesCardUIModel>()
            // A failed response leaves cardList empty, so the list and rows are still cleared and
            // the section updated.
            if (data.isSuccess) {
                data.result?.list?.forEach {
                    // Each group in the response gives at most its first two cards; for groups
                    // [A,B,C] and [D] the cards are A, B and D.
                    it.take(2).forEach {
                        // Products are split into rows of two, and each item carries the card's
                        // topic; a missing product list gives an empty group.
                        val cardUIModel = HomeVenuesCardUIModel(
                            it.topic ?: "",
                            it.tagUrl ?: "",
                            HomeVenuesCardGroupUIModel(
                                it.productList?.chunked(2)?.map { currentRowItemList ->
                                    currentRowItemList.map { cardItem ->
                                        HomeVenuesCardItemUIModel(
                                            cardItem.imageUrl ?: "",
                                            cardItem.badgeUrl ?: "",
                                            cardItem.price ?: "",
                                            cardItem.productName ?: "",
                                            cardItem.route ?: "",
                                            cardItem.activityId ?: "",
                                            it.topic ?: ""
                                        )
                                    }.toMutableList()
                                }?.toMutableList() ?: mutableListOf()
                            ),
                            it.transfer ?: false,
                            it.bgRoute ?: ""
                        )
                        cardList.add(cardUIModel)
                    }
                }
            }
            // Cards A, B and D become the pairs [[A,B],[D]], the shape used by both
            // mVenuesCardList and the rows.
            val width2GroupCardData = cardList.chunked(2)
            val tempData = JSON.toJSONString(width2GroupCardData)
            withContext(Dispatchers.Main) {
                mVenuesCardList.clear()
                mVenuesCardList.addAll(width2GroupCardData)
                checkCacheBinding(width2GroupCardData)
                // With no cards, clearing mLastData makes the next dataNotChange report a change
                // even when the previous result was also empty.
                if (width2GroupCardData.isNullOrEmpty()) {
                    mLastData = ""
                }
                mNewData = tempData
                updateAgentCell(UpdateAgentType.UPDATE_SECTION, 0, 0, 1)
            }

        }
    }

}
