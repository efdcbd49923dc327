/*
 * Loads a hot product's detail for the activityId and itemId in the fragment arguments, publishes
 * its title, the detail itself and a can-buy flag on the whiteboard, and turns its material
 * entries into the selectable material list. onCreate subscribes to whiteboard keys for
 * select-all, batch download and batch forward, then starts the first refresh. Each successful
 * refresh caches the detail, rebuilds the list and records the current share type.
 * onSupportVisible rebuilds from that cached detail when the share type has changed. refreshAllUI
 * writes the selection state back to the whiteboard.
 */
package com.pellalix.niItem.burst_details.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.nicommon.agent.CommonMaterialAgent
import com.pellalix.nicommon.agent.buildBrandRecommendBean
import com.pellalix.nicommon.agent.buildImageBean
import com.pellalix.nicommon.agent.buildItemBean
import com.pellalix.nicommon.agent.buildPosterRobotBean
import com.pellalix.nicommon.agent.buildTextBean
import com.pellalix.nicommon.agent.buildVideoBean
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.HotApi
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.model.HotProductDetail
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.session.store.SessionStore
import java.util.Date

class BurstDetailsAgent constructor(
    fragment: Fragment?,
    bridge: DriverInterface?,
    pageContainer: PageContainerInterface<*>?
) :
    CommonMaterialAgent(fragment, bridge, pageContainer) {
    /**
     * Whiteboard keys for exchanging selection state, batch actions and detail data.
     */
    companion object {
        const val Key_Select_All_Material_List = "Key_Select_All_Material_List"//选择全部
        const val Key_Select_All = "Key_Select_All"//全选
        const val Key_Select_Count = "Key_Select_Count"//选择数量
        const val Key_Batch_Download = "Key_Batch_Download"//批量下载
        const val Key_Batch_Forward = "Key_Batch_Forward"//批量转发
        const val Key_Burst_Details_Title = "Key_Burst_Details_Title"//突发标题
        const val Key_Burst_Details = "Key_Burst_Details"//保存数据详情
        const val Key_Burst_Details_Can_Buy = "Key_Burst_Details_Can_Buy"//是否可以购买
    }

    //活动详情
    @JvmField
    var mHotProductDetail: HotProductDetail? = null
    /**
     * Stays -1 until a list has been built, then holds the share type read at that build.
     */
    @JvmField
    var mItemTabIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val select = whiteBoard?.getObservable(Key_Select_All_Material_List)
            ?.subscribe {
                // Only a String payload triggers select-all; it is followed by the same
                // onItemSelect(-1, blank bean) call that each list rebuild makes.
                if (it is String) {
                    selectAll()
                    onItemSelect(-1, MaterialBean())
                }
            }
        select?.apply {
            // Kept in the inherited mSubscriptionList alongside the other two subscriptions.
            mSubscriptionList.add(this)
        }
        val download = whiteBoard?.getObservable(Key_Batch_Download)
            ?.subscribe {
                if (it != null) {
                    batchDownload()
                }
            }
        download?.apply {
            mSubscriptionList.add(this)
        }
        val share = whiteBoard?.getObservable(Key_Batch_Forward)
            ?.subscribe {
                if (it != null) {
                    batchShare()
                }
            }
        share?.apply {
            mSubscriptionList.add(this)
        }
        setEnableRefresh(true)
        // The first load runs right away, without waiting for a pull-to-refresh.
        onRefreshListener()
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val activityId = fragment.arguments?.getString("activityId") ?: ""
            val itemId = fragment.arguments?.getString("itemId") ?: ""
            // If either argument is missing, no request is made, but finishRefresh still runs so
            // the refresh state ends.
            if (activityId.isEmpty() || itemId.isEmpty()) {
                finishRefresh()
                return@launch
            }
            val result = HotApi.instance.fetchProductDetail(activityId, itemId)
            if (result.isSuccess) {
                mHotProductDetail = result.result
                //更新头视图数据
                whiteBoard?.putString(Key_Burst_Details_Title, result.result?.name ?: "")
                whiteBoard?.putParcelable(Key_Burst_Details, result.result)
                val date = Date()
                val time = date.time
                // End time is taken as seconds and compared with the current millis divided by
                // 1000; a missing or unparsable value becomes 0, which makes canBuy false.
                // Example: end 1000 and now 999500 ms gives 999 ≤ 1000, so canBuy is true if
                // surplusNum is "3" and false if surplusNum is null.
                val activityEndTime = (result.result?.activityEndTime?.toLongOrNull() ?: 0)
                val canBuy =
                    if (time / 1000 <= activityEndTime) (result.result?.surplusNum?.toIntOrNull()
                        ?: 0) > 0 else false
                whiteBoard?.putBoolean(Key_Burst_Details_Can_Buy, canBuy)
                //更新数据列表
                transformMaterialAndRefreshUI(result.result)
            } else {
                ToastUtil.instance.showMessage(result.msg)
            }

            // Reached on both success and failure, so the refresh state always ends after a
            // request.
            finishRefresh()
        }
    }

    //转换素材并刷新列表
    private suspend fun transformMaterialAndRefreshUI(detail: HotProductDetail?) {
        val list = arrayListOf<MaterialBean>()
        //商品，文本，图片，视频，海报机器人，品牌热门
        withContext(Dispatchers.IO) {
            // Builds the beans in material order: type 5 is added only when goodsDetail is
            // present, types 1, 2, 3 and 6 map to their builders, and any other type, including
            // null read as 0, is skipped.
            detail?.material?.forEach {
                when (it.type ?: 0) {
                    5 -> {
                        it.goodsDetail?.apply {
                            list.add(buildItemBean(this))
                        }
                    }
                    1 -> {
                        list.add(buildTextBean(it))
                    }
                    2 -> {
                        list.add(buildImageBean(it))
                    }
                    3 -> {
                        list.add(buildVideoBean(it))
                    }
                    6 -> {
                        list.add(buildPosterRobotBean(it))
                    }
                }
            }
        }
        detail?.brandRecommend?.apply {
            // The brand recommendation, if present, is always appended after every material bean.
            list.add(buildBrandRecommendBean(this))
        }
        list.forEach {
            // Every bean is flagged hot, the brand recommendation included.
            it.isHot = true
        }
        setMaterialBeanList(list)
        onItemSelect(-1, MaterialBean())
        processingVideoFirstFrame()
        //处理海报
        processingPoster()
        // Recording the share type here lets onSupportVisible detect a later change.
        mItemTabIndex = SessionStore.getShareType()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        launch {
            val shareType = SessionStore.getShareType()
            // Rebuilds only after a first build and only when the share type differs; the rebuild
            // reuses the cached detail rather than refetching.
            if (-1 != mItemTabIndex && mItemTabIndex != shareType) {
                transformMaterialAndRefreshUI(mHotProductDetail)
            }
        }
    }

    //刷新选择ui
    override fun refreshAllUI() {
        hostCellManager?.notifyCellChanged()
        //计算选中数量
        val bean = calculationMaterialCount()
        whiteBoard?.putBoolean(Key_Select_All, bean.isSelectAll())
        // For example, 3 of 10 selected gives "全选3/10".
        whiteBoard?.putString(
            Key_Select_Count,
            "全选${bean.selectCount}/${bean.allCount}"
        )
    }
}
