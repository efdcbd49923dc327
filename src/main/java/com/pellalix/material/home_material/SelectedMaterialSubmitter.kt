/*
 * Submits the materials selected in the fragment's adapter. It gathers the selected entities and
 * one content value for each by its resolved type. If no value is gathered, it shows a toast and
 * stops. Otherwise it hands the values to the fragment, clears the selection on the submitted
 * entities, and refreshes the list and the select-all label. It must run in a coroutine.
 */
package com.pellalix.material.home_material

import com.pellalix.material.databinding.FragmentGroupMaterialBinding
import com.pellalix.material.home_material.constant.MaterialContentType
import com.pellalix.popup.show_message.ToastUtil
import com.pellalix.viewmodel.business.api.content.model.ContentEntity
import common.content.material.type.ContentTypeResolver
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter

class SelectedMaterialSubmitter(private val fragment: GroupMaterialFragment, private val binding: FragmentGroupMaterialBinding) {
    /**
     * 提交选中的素材
     */
    suspend operator fun invoke() {
        val contentValues = mutableListOf<String>()
        val entities = mutableListOf<ContentEntity>()
        ContentTypeResolver.contentsOf(fragment.adapter.data).asFlow()
            .filter{ it.selectStatus }
            .collect {
                entities.add(it)
                val type = it.type?.toIntOrNull()
                when (ContentTypeResolver.resolve(type)) {
                    //是图片
                    MaterialContentType.IMAGE -> contentValues.add(it.content ?: "")
                    //是海报
                    MaterialContentType.POSTER -> contentValues.add(it.posterImage)
                    //是视频
                    MaterialContentType.VIDEO -> contentValues.add(it.content ?: "")
                    else -> {
                    }
                }
            }
        // Selected items whose type is none of the three add no value, so if only such items are
        // selected nothing is submitted and the selection stays.
        if (contentValues.isEmpty()){
            ToastUtil.instance.showMessage("请至少选择一个素材")
            return
        }
        fragment.submitSelected(contentValues)
        // Deselection runs only after submitSelected, and only for entities gathered above.
        fragment.adapter.data.asFlow()
            .filter { entities.contains(it) }
            .collect {
                it.selectStatus = false
            }
        // The flags may change at scattered positions, so the whole list is redrawn.
        fragment.adapter.notifyDataSetChanged()
        fragment.updateSelectAllText(binding.selectAllText)
    }
}
