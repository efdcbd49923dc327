/*
 * Loads a brand venue page's data. onCreate copies the fragment arguments into the fields and
 * starts a refresh. Each refresh fetches banner info and, only if that succeeds, the activity
 * list. Both results go on the whiteboard under the companion keys. A failed banner call ends the
 * refresh at once, while a failed activity call opens an error page or shows a toast before ending
 * it.
 */
package com.pellalix.niItem.brand_domain.agent

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.popup.show_message.ToastUtil
import com.evdalin.common.shield.agent.CommonLightAgent

import app.shield.router.openInLightAgent
import app.api.business.BrandVenueApi

import kotlinx.coroutines.launch

class BrandDomainCommonAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonLightAgent(fragment, bridge, pageContainer) {

    var categoryId = ""
    var source = "list"
    var isPresale = ""
    var showNaviBar = "0"
    var merchantId=""

    companion object{
        const val KEY_BANNER_INFO="BannerInfo"

        const val KEY_Activity_List="ActivityList"

        const val ACTION_SHARE_LINK="ACTION_SHARE_LINK"

        const val KEY_PRODUCT_ITEMS_LIST="productItems"

    }


    private suspend fun getActivityList(){
        BrandVenueApi.getActivityList(
            categoryId,
            source,
            isPresale,
            merchantId
        ).also {
            if (it.isSuccess()){
                whiteBoard?.putParcelable(BrandDomainCommonAgent.KEY_Activity_List, it.result)
            }else{
                // Only the exact string "1" opens the error page; any other value, including the
                // default "0", shows the response message as a toast.
                if("1"==showNaviBar){
                    openInLightAgent("/item/activity/error?title=活动结束&message=活动已结束，去逛逛其它会场吧~")
                }else{
                    ToastUtil.instance.showMessage(it.msg)
                }
            }
            // Runs on both the success and failure paths, so the refresh always ends after the
            // activity call.
            finishRefresh()
        }
    }

    private fun initData(needLoading:Boolean=false) {
        launch {
            // The refresh path passes false, so there the load runs without the loading wrapper.
            if(needLoading){
                subscribeLoading {
                    initDataInternal()
                }
            }else initDataInternal()
        }
    }

    private suspend fun initDataInternal() {
        BrandVenueApi.getBannerInfo(
            categoryId,
            merchantId
        ).also {
            if(it.isSuccess()){
                // The title is set only when source is "home"; a null categoryName gives an empty
                // title.
                if("home"==source){
                    containerFragment?.setTransparentTitle(it.result?.categoryName?:"")
                }
                whiteBoard?.putParcelable(KEY_BANNER_INFO, it.result)
                getActivityList()
            }else finishRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing venueType defaults to 1, giving "home". Any value below 4, such as 3, also
        // gives "home", while 4 or more gives "list".
        source = if ((fragment.arguments?.getInt("venueType",1)?:1)<4) "home" else "list"
        isPresale = fragment.arguments?.getString("pre_sale")?:""
        categoryId = fragment.arguments?.getString("venueId")?:""
        showNaviBar = fragment.arguments?.getString("showNaviBar")?:"0"
        merchantId = fragment.arguments?.getString("merchantId")?:""
        autoRefresh()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        initData(false)
    }
}
