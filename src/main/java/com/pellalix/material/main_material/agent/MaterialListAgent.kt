/*
 * Keeps a material list in step with whiteboard signals. A MainMaterialBrand posted under
 * Key_Brand starts a fetch of that brand's materials. Each entry is turned into a MaterialBean
 * according to its type code, and the list is handed to the base agent together with a selection
 * reset, video first-frame processing and poster processing. Select-all, batch download and batch
 * forward signals are passed on to base-class actions. The last fetched model and the tab indexes
 * recorded after each conversion are shared state. onSupportVisible uses them to reconvert the
 * cached model when the settings have moved.
 */
package com.pellalix.material.main_material.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.nicommon.agent.CommonMaterialAgent
import com.pellalix.nicommon.agent.buildBrandBean
import com.pellalix.nicommon.agent.buildImageBean
import com.pellalix.nicommon.agent.buildItemBean
import com.pellalix.nicommon.agent.buildPosterRobotBean
import com.pellalix.nicommon.agent.buildRobotBean
import com.pellalix.nicommon.agent.buildTextBean
import com.pellalix.nicommon.agent.buildVideoBean
import com.pellalix.viewmodel.business.bean.MaterialBean
import com.pellalix.viewmodel.business.model.MainMaterialBrand
import com.pellalix.viewmodel.business.model.MaterialListModel
import app.api.business.MaterialRepository
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MaterialListAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) : CommonMaterialAgent(fragment, bridge, pageContainer) {

    companion object {
        const val Key_Select_All_Material_List = "Key_Select_All_Material_List"
        const val Key_Brand = "Key_Brand"
        const val Key_Batch_Forward = "Key_Batch_Forward"
        const val Key_Batch_Download = "Key_Batch_Download"
        const val Key_Select_All = "Key_Select_All"
        const val Key_Select_Count = "Key_Select_Count"
    }

    /**
     * Holds the running brand fetch, so a newly posted brand can cancel it before an older
     * response overwrites the newer list.
     */
    private var mJob: Job? = null
    private var mMaterialListModel: MaterialListModel? = null
    //UI判读附加信息
    private var mBrandTabIndex: Int = -1
    /**
     * Together with mBrandTabIndex, -1 means no conversion has finished yet, so onSupportVisible
     * does nothing until the first brand load succeeds.
     */
    private var mItemTabIndex: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        whiteBoard?.getObservable(Key_Select_All_Material_List)
                ?.subscribe {
                    // Only a String payload triggers select-all. The onItemSelect call after it
                    // uses the same placeholder arguments, -1 and an empty bean, as the
                    // conversion's select-state step.
                    if (it is String) {
                        selectAll()
                        onItemSelect(-1, MaterialBean())
                    }
                }?.let {
                    mSubscriptionList.add(it)
                }
        whiteBoard?.getObservable(Key_Batch_Download)
                ?.subscribe {
                    // `is Any` holds for any non-null payload, so every non-null value posted here
                    // starts a batch download.
                    if (it is Any) {
                        batchDownload()
                    }
                }?.let {
                    mSubscriptionList.add(it)
                }
        whiteBoard?.getObservable(Key_Batch_Forward)
                ?.subscribe {
                    if (it is Any) {
                        batchShare()
                    }
                }?.let {
                    mSubscriptionList.add(it)
                }
        whiteBoard?.getObservable(Key_Brand)
                ?.subscribe { it1 ->
                    if (it1 is MainMaterialBrand) {
                        // Cancels the previous fetch so that only the latest brand's result
                        // reaches the list.
                        mJob?.apply {
                            cancel()
                        }
                        mJob = launch {
                            // A null activityId or merchantId is sent as an empty string. A failed
                            // result leaves both the cached model and the shown list unchanged.
                            val result = MaterialRepository.instance.getBrandMaterial(it1.activityId
                                    ?: "", it1.merchantId ?: "")
                            if (result.isSuccess()) {
                                mMaterialListModel = result.result
                                transformMaterialAndRefreshUI(result.result)
                            }
                        }
                    }
                }?.let {
                    mSubscriptionList.add(it)
                }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        //品牌Tab或商品Tab的索引与上次刷新时不同，则刷新UI。
        launch {
            val brandPageCount = PageSettings.selectedIndex
            val itemPageCount = ItemSettings.selectedCount
            val materialListModel = mMaterialListModel
            // If the last conversion recorded brand index 2 and PageSettings.selectedIndex is now
            // 3, the cached model is reconverted. If both recorded indexes are still -1, nothing
            // is refreshed.
            if ((-1 != mBrandTabIndex && mBrandTabIndex != brandPageCount) || (-1 != mItemTabIndex && mItemTabIndex != itemPageCount)) {
                transformMaterialAndRefreshUI(materialListModel)
            }
        }
    }

    override fun refreshAllUI() {
        launch {
            // Cells are notified first, then the selection counts are recomputed for the
            // select-all header.
            hostCellManager?.notifyCellChanged()
            //刷新全选UI
            calculationMaterialCount().apply {
                whiteBoard?.putBoolean(Key_Select_All, isSelectAll())
                // With 3 of 10 items selected, this publishes "全选3/10".
                whiteBoard?.putString(Key_Select_Count, "全选$selectCount/$allCount")
            }
        }
    }

    private suspend fun transformMaterialAndRefreshUI(materialListModel: MaterialListModel?) {
        val materialList = ArrayList<MaterialBean>()
        // The conversion runs on the Default dispatcher. The list is filled in place and only read
        // after withContext returns.
        withContext(Dispatchers.Default) {
            materialListModel?.materialList?.forEach {
                // A null type becomes 0, which is dropped like any code outside 1 to 7. A type 5
                // entry is also dropped when its goodsDetail is null.
                when (it.type ?: 0) {
                    1 -> materialList.add(buildTextBean(it))
                    2 -> materialList.add(buildImageBean(it))
                    3 -> materialList.add(buildVideoBean(it))
                    4 -> materialList.add(buildBrandBean(it))
                    5 -> it.goodsDetail?.let { goods ->
                        materialList.add(buildItemBean(goods))
                    }
                    6 -> materialList.add(buildPosterRobotBean(it))
                    7 -> materialList.add(buildRobotBean(it))
                }
            }
        }
        //Step 1:刷新素材列表
        setMaterialBeanList(materialList)
        //Step 2:重置全选状态
        onItemSelect(-1, MaterialBean())
        //Step 3:处理视频第一帧
        processingVideoFirstFrame()
        //Step 4:处理素材包封面数据
        processingPoster()
        //Step 5:记录页面切换UI刷新Tag
        mBrandTabIndex = PageSettings.selectedIndex
        // The indexes are recorded only after the UI steps, so onSupportVisible compares against
        // the settings that were in effect for the list now shown.
        mItemTabIndex = ItemSettings.selectedCount
    }
}
