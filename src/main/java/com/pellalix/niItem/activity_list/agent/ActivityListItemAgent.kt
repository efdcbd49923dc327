/*
 * Loads pages of brand activities, filtered by category, type and sort order, and exposes them to
 * BrandActivityAgent through brandActivityList. onCreate reads the fragment arguments, picks a
 * title and starts the first refresh. A refresh resets the page to 1 and replaces the list, while
 * load-more appends the next page. Both paths call requestCategory inside launch, then finish the
 * refresh or load-more and notify the cells.
 */
package com.pellalix.niItem.activity_list.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.empty.BrandActivityEmptyCell
import app.api.business.IndexApi
import com.dianping.agentsdk.framework.CellStatus
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.VMBrandActivity
import kotlinx.coroutines.launch

class ActivityListItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    BrandActivityAgent(fragment, bridge, pageContainer) {

    private val mActivityListCell: BrandActivityEmptyCell = BrandActivityEmptyCell(context,this)

    private var mCategoryId: Int = 0
    /**
     * Nothing in this class assigns these, so every request sends 0 for both sorts.
     */
    private var mTimeSort: Int = 0
    private var mSaleSort: Int = 0
    private var mType: Int = 0

    /**
     * The next page to request, starting at 1; it advances only after a non-empty page, so after a
     * first refresh that returns items it is 2.
     */
    private var mPageNum: Int = 1

    private var mTitle: String = ""

    private val mVMBrandActivityList = mutableListOf<VMBrandActivity>()

    override val brandActivityList: List<VMBrandActivity> get() {
        return mVMBrandActivityList;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnableRefresh(true)

        // With null arguments this whole block is skipped, including setting the title and the
        // first refresh.
        fragment?.arguments?.apply {
            mCategoryId = getInt("categoryId")
            mType = getInt("type")
            mTitle = getString("title") ?: ""

            // The fallback applies only when "title" is missing or empty, e.g. type 3 gives
            // "今日上新", and any unlisted type gives "专区".
            if (mTitle.isEmpty()) {
                when (mType) {
                    1 -> mTitle = "佣金翻倍"
                    2 -> mTitle = "热销活动"
                    3 -> mTitle = "今日上新"
                    4 -> mTitle = "素材"
                    5 -> mTitle = "精选品牌"
                    6 -> mTitle = "优惠专区"
                    7->mTitle = "精选预告"
                    else -> mTitle = "专区"
                }
            }
            containerFragment?.setNormalTitle(mTitle)

            onRefreshListener()
        }


    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            // A failed request adds nothing, because requestCategory returns an empty list without
            // changing mPageNum or the load-more setting.
            mVMBrandActivityList.addAll(requestCategory())
            finishLoadMore()
            hostCellManager?.notifyCellChanged();
        }
    }

    private suspend fun requestCategory(): List<VMBrandActivity> {
        // the third and the last parameter keep the API's defaults
        val result = IndexApi.getBrandActivity(mCategoryId, mPageNum, timeSort = mTimeSort, saleSort = mSaleSort, type = mType)
        if (result.isSuccess) {
            val brandActivityList = result.result?.list ?: listOf()
            // An empty page turns load-more off; a non-empty one turns it back on and moves to the
            // next page.
            if (brandActivityList.isEmpty()) {
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            return brandActivityList.map { it.toVMBrandActivity() }
        }
        ToastUtil.showMessage(result.msg)
        return listOf()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // The page is reset before the request, and the old items are cleared only after the
            // response arrives, so they stay visible while it loads.
            mPageNum = 1
            val result = requestCategory()
            mVMBrandActivityList.clear();
            mVMBrandActivityList.addAll(result)
            // An empty or failed response puts the cell into the EMPTY status instead of DONE.
            if (mVMBrandActivityList.isNotEmpty()) {
                mActivityListCell.currentStatus = CellStatus.LoadingStatus.DONE
            } else {
                mActivityListCell.currentStatus = CellStatus.LoadingStatus.EMPTY
            }
            finishRefresh()
            updateAgentCell()
        }
    }

    override fun initCellInterface(): BrandActivityEmptyCell = mActivityListCell
}
