/*
 * Loads one activity's materials through ContentApi, converts them into MaterialBean items and
 * hands them to the list and selection handling inherited from CommonMaterialAgent. A refresh,
 * whether triggered at creation or by pull-to-refresh, fetches the materials, stores the raw list
 * and rebuilds the beans. Whiteboard subscriptions made in onCreate run select-all, batch download
 * and batch share, and each subscription is kept in mSubscriptionList. refreshAllUI writes the
 * selection state and a count label back to the whiteboard. The stored raw list lets
 * onSupportVisible rebuild the items without a network call.
 */
package com.pellalix.material.activity_material.agent

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.settings.pages.ItemSettings
import app.settings.pages.PageSettings
import com.dianping.agentsdk.framework.DriverInterface
import com.dianping.agentsdk.framework.PageContainerInterface
import com.pellalix.nicommon.agent.CommonMaterialAgent
import com.pellalix.nicommon.agent.buildImageBean
import com.pellalix.nicommon.agent.buildPosterRobotBean
import com.pellalix.nicommon.agent.buildRobotBean
import com.pellalix.nicommon.agent.buildTextBean
import com.pellalix.nicommon.agent.buildVideoBean
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.ActivityMaterialEntity
import com.pellalix.viewmodel.business.bean.MaterialBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActivityMaterialListAgent(fragment: Fragment?, bridge: DriverInterface?, pageContainer: PageContainerInterface<*>?) :
    CommonMaterialAgent(fragment, bridge, pageContainer) {

    @JvmField
    var mMaterialListModel: List<ActivityMaterialEntity>? = null
    @JvmField
    var mBrandTabIndex: Int = -1
    @JvmField
    var mItemTabIndex: Int = -1

    private suspend fun transformMaterialAndRefreshUI(materialList: List<ActivityMaterialEntity>?) {
        val transformedMaterialList = mutableListOf<MaterialBean>()
        // Beans are built on the IO dispatcher, and the calls after this block run only once the
        // whole list is ready.
        withContext(Dispatchers.IO) {
            // Map each material by its numeric type; unknown types are skipped
            materialList?.forEach {
                // A null or non-numeric type becomes 0, which no branch matches, so that entry is
                // dropped.
                val type = it.type?.toIntOrNull() ?: 0
                when (type) {
                    1 -> {
                        transformedMaterialList += buildTextBean(it)
                    }
                    2 -> {
                        transformedMaterialList += buildImageBean(it)
                    }
                    3 -> {
                        transformedMaterialList += buildVideoBean(it)
                    }
                    6 -> {
                        transformedMaterialList += buildRobotBean(it)
                    }
                    7 -> {
                        transformedMaterialList += buildPosterRobotBean(it)
                    }
                }
            }
        }
        setMaterialBeanList(transformedMaterialList)
        // 写入新数据清空已选素材列表
        onItemSelect(-1, MaterialBean())
        processingVideoFirstFrame()
        processingPoster()
        // These snapshots let onSupportVisible detect a change in PageSettings.selectedIndex or
        // ItemSettings.selectedCount made while this page was hidden.
        mBrandTabIndex = PageSettings.selectedIndex
        mItemTabIndex = ItemSettings.selectedCount
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnableRefresh(true)
        // Calling the refresh path directly performs the first load when the agent is created.
        onRefreshListener()
        whiteBoard?.getObservable(Key_Select_All_Material_List)
            ?.subscribe {
                // Only String payloads trigger select-all; other values are ignored.
                if (it is String) {
                    selectAll()
                    onItemSelect(-1, MaterialBean())
                }
            }?.let { mSubscriptionList += it }

        whiteBoard?.getObservable(Key_Batch_Download)?.subscribe {
            if (null != it) {
                batchDownload()
            }
        }?.let { mSubscriptionList += it }

        whiteBoard?.getObservable(Key_Batch_Forward)?.subscribe {
            if (null != it) {
                batchShare()
            }
        }?.let { mSubscriptionList += it }
    }

    override fun onRefreshListener() {
        super.onRefreshListener()
        launch {
            val activityMaterial =
                ContentApi.getActivityMaterials(fragment.arguments?.getString("activityId") ?: "")
            // On failure the previous list and tab snapshots are kept, and finishRefresh still
            // runs.
            if (activityMaterial.isSuccess) {
                mMaterialListModel = activityMaterial.result?.materialList
                transformMaterialAndRefreshUI(activityMaterial.result?.materialList)
            }
            finishRefresh()
        }
    }

    override fun onSupportVisible() {
        launch {
            val brandTabIndex = PageSettings.selectedIndex
            val itemTabIndex = ItemSettings.selectedCount
            // For example, a brand snapshot of 2 with a current value of 3 triggers a rebuild,
            // while a snapshot of -1 never does.
            if ((-1 != mBrandTabIndex && mBrandTabIndex != brandTabIndex) ||
                (-1 != mItemTabIndex && mItemTabIndex != itemTabIndex)
            ) {
                transformMaterialAndRefreshUI(mMaterialListModel)
            }
        }
    }

    override fun refreshAllUI() {
        updateAgentCell()
        val materialCountBean = calculationMaterialCount()
        whiteBoard?.putBoolean(Key_Select_All, materialCountBean.isSelectAll())
        // With 3 of 10 materials selected, the label becomes 全选3/10.
        whiteBoard?.putString(Key_Select_Count, "全选${materialCountBean.selectCount}/${materialCountBean.allCount}")
    }

    /**
     * These keys are whiteboard channels: this agent subscribes to the select-all-list, download
     * and forward keys and writes the select-all and count keys.
     */
    companion object {
        const val Key_Select_All_Material_List = "Key_Select_All_Material_List"
        const val Key_Select_All = "Key_Select_All"
        const val Key_Batch_Download = "Key_Batch_Download"
        const val Key_Batch_Forward = "Key_Batch_Forward"
        const val Key_Select_Count = "Key_Select_Count"
    }
}
