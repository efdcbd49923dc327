/*
 * Loads the group material list, adds one placeholder entry to each channel flagged with
 * tomorrowMaterial, and publishes the result through materialLiveData. A later per-channel request
 * caches that channel's tomorrow list in brandInfoMap. It also appends the list in place to the
 * matching group of the object the LiveData already holds, then posts that same object again. The
 * per-channel step changes groups only after a group load has set a value, and each group reload
 * empties the cache.
 */
package com.pellalix.material.home_material.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pellalix.material.home_material.constant.ActivityType
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.ContentApi
import com.pellalix.viewmodel.business.api.content.model.BrandInfoEntity
import com.pellalix.viewmodel.business.api.content.model.GroupMaterialEntity
import com.pellalix.viewmodel.business.api.model.HttpResultEntity
import com.evdalin.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupMaterialViewModel : BaseViewModel() {

    private val materialData: MutableLiveData<GroupMaterialEntity> = MutableLiveData()
    /**
     * Same instance as materialData, so callers read and write the backing LiveData directly.
     */
    val materialLiveData: MutableLiveData<GroupMaterialEntity> = materialData

    // 以materialChannelCode为键的Map，存储每个频道的brandInfoList
    private val brandInfoMap = hashMapOf<String, List<BrandInfoEntity>>()

    /**
     * 获取明日素材
     */
    fun fetchTomorrowMaterials(context: Context, materialChannelCode: String) {
        // Runs on viewModelScope's main dispatcher, and the loading indicator is dismissed whether
        // or not the request succeeds.
        viewModelScope.launch {
            showLoading(context)
            // 请求接口
            val entity = ContentApi.getTomorrowMaterials(materialChannelCode)
            dismissLoading()
            if (entity.isSuccess()) {
                // A missing result becomes an empty list, so the channel is still cached and its
                // group gets nothing appended.
                val tomorrowMaterialList =
                    entity.getResult()?.tomorrowMaterialList ?: emptyList<BrandInfoEntity>()
                // 将数据保存到对应channel的Map中
                brandInfoMap[materialChannelCode] = tomorrowMaterialList
                // 同时更新materialLiveData
                materialLiveData.value?.groupMaterialList?.forEach { group ->
                    if (group.materialChannelCode == materialChannelCode) {
                        // 将获取到的明日素材添加到对应的channel下
                        group.brandInfoList?.addAll(tomorrowMaterialList)
                    }
                }
                // The groups and dataType are changed on the object already held, which observers
                // do not notice on their own. If no value is held yet, the loop and this line do
                // nothing.
                materialLiveData.value?.dataType = 1
                // 为了触发UI更新，我们需要重新设置LiveData的值
                materialLiveData.postValue(materialLiveData.value)
            } else {
                ToastUtil.showMessage(entity.errorMsg())
            }
        }
    }

    /**
     *  获取集团素材
     */
    fun fetchGroupMaterial() {
        // Runs on the IO dispatcher, which is why postValue rather than setValue publishes the
        // result.
        viewModelScope.launch(Dispatchers.IO) {
            val entity: HttpResultEntity<GroupMaterialEntity> =
                ContentApi.getGroupMaterial()
            if (entity.isSuccess()) {
                val result = entity.getResult()
                // 为有明日素材的频道追加一个明日素材占位条目
                result?.groupMaterialList?.forEach { group ->
                    if (group.tomorrowMaterial == true) {
                        // Appends one placeholder per flagged channel; its itemViewType is
                        // TOMORROW's ordinal, so reordering ActivityType changes the stored value.
                        group.brandInfoList?.add(
                            BrandInfoEntity(
                                itemViewType = ActivityType.TOMORROW.ordinal
                            )
                        )
                    }
                }
                materialLiveData.postValue(result)
                setRefreshing(true)
                // Cached tomorrow lists belong to the previous load, so getBrandInfoByChannel
                // returns an empty list for each channel until that channel is fetched again.
                brandInfoMap.clear()//重新清空设置数据
            } else {
                setRefreshing(false)
                ToastUtil.showMessage(entity.errorMsg())
            }
        }
    }

    /**
     * 获取特定机构的明日素材
     */
    fun getBrandInfoByChannel(materialChannelCode: String): List<BrandInfoEntity> {
        return brandInfoMap[materialChannelCode] ?: emptyList()
    }
}
