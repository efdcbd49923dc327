/*
 * Loads brand-day activities for one category page by page and shows them in a single cell.
 * onCreate reads the category id, turns on refresh and calls autoRefresh. Refresh resets to page 1
 * and replaces the list, while load-more appends to it. Both go through requestCategory, which
 * fetches a page, writes banner data to whiteBoard, switches load-more on or off and advances the
 * page counter. Refresh also sets the cell status and stores the first brand logo under
 * FIRST_LOGO.
 */
package com.pellalix.niItem.brand_day.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.brand.placeholder.BrandActivityEmptyViewCell
import app.api.business.IndexApi
import com.dianping.agentsdk.framework.CellStatus
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.bean.ADBannerBean
import com.pellalix.viewmodel.business.model.VMBrandActivity
import kotlinx.coroutines.launch

class BrandDayItemAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : BrandActivityAgent(fragment, bridge, pageContainer) {

    companion object {
        const val Key_Show_Bottom = "Show_Bottom"
        const val FIRST_LOGO = "FIRST_LOGO"
    }

    /**
     * This is 0 when there is no fragment, no arguments or no "categoryId" key.
     */
    private var mCategoryId = 0
    private val mBrandDayItemCell: BrandActivityEmptyViewCell =
        BrandActivityEmptyViewCell(context, this)
    private val mVMBrandActivityList:MutableList<VMBrandActivity> = mutableListOf()
    /**
     * Next page to request; it only grows after a non-empty page. Example: if pages 1 and 2 both
     * returned items, the next load-more asks for page 3.
     */
    private var mPageNum = 1

    override val brandActivityList: MutableList<VMBrandActivity>
        get() = mVMBrandActivityList

    override fun initCellInterface(): BrandActivityEmptyViewCell {
        return mBrandDayItemCell
    }

    /**
     * A failed call shows a toast and returns an empty list, leaving mPageNum and the load-more
     * state unchanged.
     */
    private suspend fun requestCategory(): List<VMBrandActivity> {
        val ticket = IndexApi.getActivityAggregate( mCategoryId.toString(),mPageNum)
        return if (ticket.isSuccess) {
            val bannerInfo = ticket.result?.bannerInfo
            val advBannerList = bannerInfo?.banner?.mapTo(ArrayList()) {
                ADBannerBean(it, "")
            } ?: ArrayList()
            // The banner list is written even when empty, so earlier banners under
            // "BrandDayBanner" are replaced.
            whiteBoard?.putParcelableArrayList("BrandDayBanner",advBannerList)
            bannerInfo?.let { whiteBoard?.putParcelable(Key_Show_Bottom, it) }
            // An empty page means there is nothing more to load
            if ((ticket.result?.activityList ?: listOf()).isEmpty()) {
                setEnableLoadMore(false)
            } else {
                setEnableLoadMore(true)
                mPageNum++
            }
            ticket.result?.activityList?.map { it.toVMBrandActivity() } ?: emptyList()
        } else {
            ToastUtil.instance.showMessage(ticket.msg)
            emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        mCategoryId = fragment?.arguments?.getInt("categoryId") ?: 0
        autoRefresh()
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val result = requestCategory()
            mVMBrandActivityList.addAll(result)
            // Load-more only appends and redraws; the EMPTY/DONE status is set on refresh alone.
            finishLoadMore()
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // Reset before the request so a refresh always fetches the first page.
            mPageNum = 1
            val result = requestCategory()
            // The list is cleared only after the response arrives, so old items stay in place
            // while loading.
            mVMBrandActivityList.clear()
            mVMBrandActivityList.addAll(result)
            // A failed request also ends here as EMPTY, since requestCategory returns an empty
            // list.
            if (mVMBrandActivityList.isEmpty()) {
                mBrandDayItemCell.currentStatus = CellStatus.LoadingStatus.EMPTY
            } else {
                mBrandDayItemCell.currentStatus = CellStatus.LoadingStatus.DONE
                whiteBoard?.putString(FIRST_LOGO, mVMBrandActivityList.first().brandLog)
            }
            finishRefresh()
            updateAgentCell()
        }
    }

}
