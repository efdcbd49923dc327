/*
 * Loads the data for the "my" page. On creation it enables pull-to-refresh and starts a first load
 * at once. Each refresh starts the user-detail and common-info requests in parallel inside a
 * coroutine. Only when both succeed are the two results stored together, as one Parcelable array,
 * under two whiteboard keys. A user-detail code of "400" instead posts a login-status event,
 * clears the login data and switches the container fragment's home tab.
 */
package com.pellalix.usercenter.my.agent

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.viewmodel.business.api.UserCenterApi
import com.evdalin.common.shield.agent.CommonLightAgent
import app.effect.postEvent
import app.navigation.switchHomeTab
import app.session.store.SessionStore
import app.cart.state.CacheOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 我的页面数据加载，CommonLightAgent的实现
 * 主要重写了onRefreshListener方法
 */
class MyCommonAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?)
    : CommonLightAgent(fragment, bridge, pageContainer) {


    // 强制刷新
    var mForceUpdate: Boolean = false

    //触发刷新
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //开启下拉刷新
        this.setEnableRefresh(true)
        //首次加载数据
        this.onRefreshListener()
    }

    // 并发请求用户详情和动态配置，两者都成功后将结果写入WhiteBoard
    override fun onRefreshListener() {
        super.onRefreshListener()
        // Both async requests start before either is awaited, so they run at the same time.
        launch {
            //异步请求用户详情接口
            val userInfoResult = async { UserCenterApi.instance.getUserDetail(CacheOptions(keepAlive = mForceUpdate)) }
            //异步请求我的页面动态配置接口
            val dynamicConfigResult = async { UserCenterApi.instance.getCommonInfo(CacheOptions(keepAlive = mForceUpdate)) }
            // The flag is set after both requests are built. The first load therefore passes
            // keepAlive = false, and every later refresh passes true.
            mForceUpdate = true
            //等待用户详情返回,判断是否成功
            val result = userInfoResult.await()
            // If user detail fails, the common-info result is never awaited and is dropped.
            if (result.isSuccess()) {
                //等待动态配置返回
                val result2 = dynamicConfigResult.await()
                // If common info fails, nothing is written and the whiteboard keeps its earlier
                // values; the refresh still finishes.
                if (result2.isSuccess()) {
                    //将用户信息和动态配置一起存入WhiteBoard
                    val array = arrayOf(result.result as Parcelable, result2.result as Parcelable)
                    whiteBoard?.putParcelableArray("Key_My_Item", array)
                    whiteBoard?.putParcelableArray("Key_My_Head", array)
                }
                //完成刷新
                finishRefresh()
            } else {//非成功的任务
                // The code is compared as a string. Any other failure only ends the refresh.
                if ("400" == result.code) {//code为400时清除登录数据
                    postEvent("EVENT_LOGIN_STATUS_CHANGE")
                    SessionStore.instance.clearLoginData()
                    val fragment = containerFragment
                    // If containerFragment is null, no tab switch happens.
                    fragment?.switchHomeTab()
                }
                //任务完成，完成刷新
                finishRefresh()
            }
        }
    }

}
