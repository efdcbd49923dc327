/*
 * Loads home page data and hands it to other agents through the shared whiteboard. At creation it
 * starts exposure reporting and runs the same fetch that refresh uses. A successful response is
 * split into three parcelable lists under separate whiteboard keys, and HomeBannerAgent subscribes
 * to the banner key. Cells are redrawn only after all three keys are written.
 */
package com.pellalix.niItem.home.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.api.business.IndexApi
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.dianping.shield.entity.ExposeAction
import com.pellalix.viewmodel.business.bean.ADBannerBean
import com.pellalix.viewmodel.business.model.BannerEntryModel
import com.pellalix.viewmodel.business.model.IndexBannerModel
import com.pellalix.viewmodel.business.model.KingModel
import com.evdalin.common.shield.agent.CommonLightAgent
import kotlinx.coroutines.launch

class CommonHomeAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    CommonLightAgent(fragment, bridge, pageContainer) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**数据上报*/
        feature.callExposeAction(
            ExposeAction.startExpose()
        )
        // Called directly so the first load happens at creation rather than waiting for a refresh.
        onRefreshListener()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val httpResult = IndexApi.getBanner()
            // A null or failed response leaves the earlier whiteboard values in place and does not
            // redraw cells.
            if (httpResult != null && httpResult.isSuccess()) {
                val mBannerEntryModelList: ArrayList<BannerEntryModel> = ArrayList()
                // A missing result or list still publishes an empty list, so subscribers clear
                // their old entries instead of keeping stale ones.
                mBannerEntryModelList.addAll(
                    httpResult.result?.bannerEntryList ?: ArrayList()
                )
                whiteBoard?.putParcelableArrayList(
                    HomeBannerAgent.Key_HomeBanner,
                    mBannerEntryModelList
                )

                val mKingKongList: ArrayList<KingModel> = ArrayList()
                mKingKongList.addAll(httpResult.result?.kingList ?: emptyList())
                whiteBoard?.putParcelableArrayList(
                    "Key_KingKong",
                    mKingKongList
                )

                val mADBannerList: ArrayList<ADBannerBean> = ArrayList()
                // Each ad entry becomes an ADBannerBean from its imageUrl and posterUrl; a null
                // bannerList publishes an empty list.
                httpResult.result?.bannerList?.forEach {
                    mADBannerList.add(
                        ADBannerBean(it.imageUrl, posterUrl = it.posterUrl)
                    )
                }
                whiteBoard?.putParcelableArrayList(
                    "Key_ADBanner",
                    mADBannerList
                )
                // Runs after all three puts, so one redraw sees the new banner, king and ad data
                // together.
                hostCellManager?.notifyCellChanged()
            }
        }
    }

}
