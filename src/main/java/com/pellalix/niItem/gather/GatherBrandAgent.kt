/*
 * Agent for a brand-activity list page that loads activities by an id string passed in the
 * fragment arguments. onCreate reads the ids and starts a refresh. The refresh handler fetches the
 * activities, replaces mVMBrandActivityList, sets the page title and asks the cell manager to
 * redraw. The cell reads the list through brandActivityList, while the sort callbacks do nothing
 * and every sort value stays 0.
 */
package com.pellalix.niItem.gather

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.niItem.common.agent.BrandActivityAgent
import com.pellalix.niItem.common.cell.BrandActivityCell
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.model.VMBrandActivity
import app.api.business.BrandWallApi
import app.brand.cell.BrandSortCell2
import kotlinx.coroutines.launch

class GatherBrandAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    BrandActivityAgent(fragment, bridge, pageContainer),BrandSortCell2.BrandSortListener {

    var mActivityIds:String = ""

    /**
     * The getter returns the same mutable list that refresh clears and refills, so the cell sees
     * the new contents.
     */
    override val brandActivityList: List<VMBrandActivity> get() = mVMBrandActivityList

    val mVMBrandActivityList = mutableListOf<VMBrandActivity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        setEnableLoadMore(false)
        // An automatic refresh starts only when the argument is present; without it the list stays
        // empty.
        fragment?.arguments?.getString("activityIds")?.let {
            mActivityIds = it
            autoRefresh()
        }
    }

    override fun initCellInterface(): BrandActivityCell {
        return BrandActivityCell(context,this)
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            // With no ids, the refresh indicator stops and both the request and the redraw are
            // skipped.
            if(mActivityIds.length<=0) {
                finishRefresh()
                return@launch
            }
            val result = BrandWallApi.getActivitiesByIds(mActivityIds)
            // finishRefresh runs before the result check, so the indicator stops on both success
            // and failure.
            finishRefresh()
            if(result?.isSuccess == true){
                mVMBrandActivityList.clear()
                // A null result body or list leaves the list empty after clear.
                mVMBrandActivityList.addAll(result.result?.list?.map {
                    it.toVMBrandActivity()
                }?: listOf())
                containerFragment?.setNormalTitle(result.result?.title?:"")
            }else{
                ToastUtil.showMessage(result?.msg ?: "")
            }
            // The redraw also runs on failure, when the list is left unchanged.
            hostCellManager?.notifyCellChanged()
        }
    }

    override fun setTimeSort() {

    }

    override fun setSaleSort() {

    }

    override fun setComplexSort() {

    }

    override val sortIndex get() = 0

    override val timeSort get() = 0

    override val saleSort get() = 0
}
