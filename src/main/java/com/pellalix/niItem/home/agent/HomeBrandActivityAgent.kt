/*
 * Drives a brand activity list that loads pages of activities for one category, with
 * pull-to-refresh, load-more, and a choice of complex, sales or time sorting. The sort setters
 * only record pending values and then trigger a refresh. requestCategory sends those pending
 * values and copies them into the displayed sort only when the server answers successfully, so a
 * failed request leaves the previous sort shown. Refresh and load-more both go through
 * requestCategory and share the page counter, and both notify the host cell manager after the list
 * changes.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.BrandActivityModel
import com.pellalix.viewmodel.business.model.CategoryModel
import com.pellalix.viewmodel.business.model.HttpResult
import com.pellalix.viewmodel.business.model.IndexBrandActivityModel
import com.pellalix.viewmodel.business.model.VMBrandActivity

import app.api.business.IndexApi
import app.brand.cell.BrandSortCell2
import app.navigation.navigateRoute

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeBrandActivityAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : BrandActivityAgent(fragment, bridge, pageContainer), BrandSortCell2.BrandSortListener {
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a non-empty page
     * arrives.
     */
    private var mPageNum: Int = 1
    private var mCategoryId: Int = 0
    private var mSortIndex: Int = 0
    private var mSaleSort: Int = 0
    private var mTimeSort: Int = 0
    /**
     * Pending sort state from the sort cell. It is sent with the next request and copied into
     * mSortIndex, mSaleSort and mTimeSort only when that request succeeds.
     */
    private var mPreSortIndex: Int = 0
    private var mPreSaleSort: Int = 0
    private var mPreTimeSort: Int = 0
    /**
     * Set by the sort setters so that only the next request runs under subscribeLoading; it is
     * cleared after every request, whether or not that request succeeds.
     */
    private var mShowLoadingDialog: Boolean = false

    private val mVMBrandActivityList: MutableList<VMBrandActivity> = mutableListOf()
    private val mBrandActivityModelList: MutableList<BrandActivityModel> = mutableListOf()

    override val brandActivityList: MutableList<VMBrandActivity> get() = mVMBrandActivityList

    override val saleSort: Int get() = mSaleSort

    override val timeSort: Int get() = mTimeSort

    override val sortIndex: Int get() = mSortIndex

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(enable = true)
        setEnableLoadMore(enable = true)
        // Without a Category argument nothing is loaded. A category id of 0 or null refreshes
        // directly, and any other id goes through autoRefresh().
        val category: CategoryModel? = fragment?.arguments?.getParcelable("Category")
        if (category != null) {
            mCategoryId = category.categoryId ?: 0
            if (mCategoryId == 0) {
                onRefreshListener()
            } else {
                autoRefresh()
            }
        }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // The page number must be reset before the request, so that requestCategory takes its
            // page-1 branch and clears the cached models and updates the share flag.
            mPageNum = 1
            val result: List<VMBrandActivity> = requestCategory()
            mVMBrandActivityList.clear()
            mVMBrandActivityList.addAll(result)
            finishRefresh()
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun onLoadMoreListener() {
        super.onLoadMoreListener()
        launch {
            val result: List<VMBrandActivity> = requestCategory()
            mVMBrandActivityList.addAll(result)
            // A failed request also returns an empty list, so it reaches the no-more-data branch
            // as well.
            if (result.isEmpty()) {
                finishLoadMoreWithNoMoreData()
            } else {
                finishLoadMore()
            }
            delay(500)
            hostCellManager?.notifyCellChanged()
        }
    }

    private suspend fun requestCategory(): List<VMBrandActivity> {
        val result: HttpResult<IndexBrandActivityModel> = if (!mShowLoadingDialog) {
            IndexApi.getBrandActivity(mCategoryId, mPageNum, timeSort = mPreTimeSort, saleSort = mPreSaleSort)
        } else {
            subscribeLoading { IndexApi.getBrandActivity(mCategoryId, mPageNum, timeSort = mPreTimeSort, saleSort = mPreSaleSort) }
        }
        mShowLoadingDialog = false
        return if (result.isSuccess) {
            mSortIndex = mPreSortIndex
            mSaleSort = mPreSaleSort
            mTimeSort = mPreTimeSort
            val list: List<BrandActivityModel> = result.result?.list ?: emptyList()
            // On page 1 the cached models are cleared, so they match the freshly replaced display
            // list.
            if (1 == mPageNum) {
                mBrandActivityModelList.clear()
                //存放是否显示分享页面
                whiteBoard?.putBoolean(KEY_SHARE_DATA, result.result?.isShowSharePage == "1")
            }
            mBrandActivityModelList.addAll(list)
            // An empty page leaves mPageNum unchanged, so the next load-more asks for the same
            // page again.
            if (!list.isNullOrEmpty()) {
                mPageNum += 1
            }
            list.map { it.toVMBrandActivity() }
        } else {
            ToastUtil.instance.showMessage(result.msg)
            emptyList()
        }
    }

    override fun initCellInterface(): BrandActivityCell = BrandSortCell2(context, this)

    override fun setComplexSort() {
        // Complex sort clears both directions. The index is 0 for complex, 1 for sales and 2 for
        // time, and it is committed only after a successful reply.
        mPreSortIndex = 0
        mPreSaleSort = 0
        mPreTimeSort = 0
        mShowLoadingDialog = true
        onRefreshListener()
    }

    override fun setSaleSort() {
        mPreSortIndex = 1
        // Tapping sales sort again flips the direction: 0 or 1 becomes 2, and 2 becomes 1, so
        // repeated taps alternate between 2 and 1.
        mPreSaleSort = if (mPreSaleSort != 2) {
            2
        } else {
            1
        }
        // Choosing sales sort clears the time direction, so a later time tap starts again at 2.
        // For example, time 2, then a sales tap, then a time tap moves mPreTimeSort from 2 to 0 to
        // 2.
        mPreTimeSort = 0
        mShowLoadingDialog = true
        onRefreshListener()
    }

    override fun setTimeSort() {
        mPreSortIndex = 2
        mPreSaleSort = 0
        mPreSaleSort = 0
        // Time sort follows the same rule: 2 becomes 1, any other value becomes 2.
        mPreTimeSort = if (mPreTimeSort != 2) {
            2
        } else {
            1
        }
        mShowLoadingDialog = true
        onRefreshListener()
    }

    /**
     * Opens the share route for one activity, passing its id along with the fixed isActivity flag
     * and channel 1.
     */
    override fun startShareActivity(row: Int, model: VMBrandActivity) {
        val bundle: Bundle = Bundle()
        bundle.putBoolean("isActivity", true)
        bundle.putString("activityId", model.activityId)
        bundle.putInt("channel", 1)
        navigateRoute("/share/activity",bundle)
    }

    companion object {
        /**
         * 存放是否显示分享页面的key
          */
        const val KEY_SHARE_DATA = "share_data"
    }
}
